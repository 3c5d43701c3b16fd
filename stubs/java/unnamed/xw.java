package unnamed;

/* Stand-in: Compose runtime's recompose scope under its obfuscated name. */
public interface xw {
}
