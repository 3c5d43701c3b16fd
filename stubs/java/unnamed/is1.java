package unnamed;

/* Stand-in: Compose runtime's Saver under its obfuscated name; nothing is saved across processes here. */
public final class is1 {
}
