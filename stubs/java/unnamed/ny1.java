package unnamed;

/* Stand-in: Compose runtime's composition-local map under its obfuscated name. */
public interface ny1 {
}
