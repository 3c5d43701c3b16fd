package unnamed;

/* Stand-in: androidx.core.graphics.ColorUtils under its obfuscated name. */
public final class r00 {
    private r00() {
    }

    /** The colour with the alpha of the first argument laid over it. */
    public static int b(int alphaSource, int color) {
        return (color & 0x00FFFFFF) | (((android.graphics.Color.alpha(alphaSource) * android.graphics.Color.alpha(color)) / 255) << 24);
    }
}
