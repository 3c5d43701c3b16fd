package unnamed;

/* Stand-in: androidx.core.graphics.ColorUtils (compositeColors), renamed. */
public final class ColorUtils {
    private ColorUtils() {
    }

    /** The colour with the alpha of the first argument laid over it. */
    public static int compositeColors(int alphaSource, int color) {
        // Real ColorUtils also blends both colours' RGB.
        return (color & 0x00FFFFFF) | (((android.graphics.Color.alpha(alphaSource) * android.graphics.Color.alpha(color)) / 255) << 24);
    }
}
