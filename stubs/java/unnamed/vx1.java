package unnamed;

/* Stand-in: Compose runtime's movable-content marker under its obfuscated name. */
public interface vx1 {
}
