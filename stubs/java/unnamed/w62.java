package unnamed;

/* Stand-in: Compose runtime's Updater (set, set of an int, init) under its obfuscated name; hands on to NodeUpdater. */
public final class w62 {
    private w62() {
    }

    public static void q(u30 composer, NodeProperty property, Object value) {
        NodeUpdater.set(composer, property, value);
    }

    public static void m(u30 composer, int value, NodeProperty property) {
        NodeUpdater.setInt(composer, value, property);
    }

    public static void p(u30 composer, NodeProperty property) {
        NodeUpdater.reset(composer, property);
    }
}
