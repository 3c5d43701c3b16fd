package unnamed;

/* Stand-in: Compose UI's LayoutCoordinates under its obfuscated name. */
public interface o12 {
}
