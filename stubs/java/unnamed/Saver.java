package unnamed;

/* Stand-in: Compose runtime's Saver; nothing is saved across processes here. */
public final class Saver {
}
