package unnamed;

/* Stand-in: Compose's IntSize equality under its obfuscated name (a is equals of two packed sizes). */
public final class q81 {
    private q81() {
    }

    public static boolean a(long first, long second) {
        return first == second;
    }
}
