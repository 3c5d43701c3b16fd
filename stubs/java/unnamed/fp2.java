package unnamed;

/* Stand-in: Compose foundation's RoundedCornerShape(dp) under its obfuscated name. */
public final class fp2 {
    private fp2() {
    }

    public static CornerShape a(float radius) {
        return RoundedShapes.rounded(radius);
    }
}
