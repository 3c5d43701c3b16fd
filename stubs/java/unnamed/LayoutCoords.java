package unnamed;

/* Stand-in: Compose UI's LayoutCoordinates, renamed. */
public interface LayoutCoords {
}
