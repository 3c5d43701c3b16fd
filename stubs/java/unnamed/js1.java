package unnamed;

/* Stand-in: Compose foundation's Arrangement under its obfuscated name (c: Top). */
public final class js1 {
    public static final Arrangement c = Arrangements.top;

    private js1() {
    }
}
