package unnamed;

/* Stand-in: Compose's throwIllegalArgumentException under its obfuscated name. */
public final class a71 {
    private a71() {
    }

    public static void a(String message) {
        throw new IllegalArgumentException(message);
    }
}
