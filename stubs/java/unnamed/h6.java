package unnamed;

/* Stand-in: Compose runtime's slot-table Anchor under its obfuscated name. */
public interface h6 {
}
