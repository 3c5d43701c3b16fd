package unnamed;

/* Stand-in: Compose UI's Modifier type under its obfuscated name; every Modifier2 is one. */
public interface mw1 {
}
