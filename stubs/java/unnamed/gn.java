package unnamed;

/* Stand-in: Compose UI's LayoutCoordinates of a focused child, under its obfuscated name. */
public interface gn {
}
