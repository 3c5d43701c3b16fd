package unnamed;

/* Stand-in: Compose UI graphics' Color helpers (Color(Int), Color(Long), copy(alpha), packing), Color.White
 * and the theme's text colour, renamed.
 * A colour is packed as Compose packs sRGB: the ARGB int in the high 32 bits. */
public final class ColorValues {
    public static final long textColor = fromArgb(0xFFE6E1E5);
    public static final long white = fromArgb(0xFFFFFFFF);

    private ColorValues() {
    }

    public static long fromArgb(int argb) {
        return ((long) argb) << 32;
    }

    /** Color(Long): the low 32 bits are the ARGB value. */
    public static long fromArgb(long argb) {
        return argb << 32;
    }

    public static int toArgb(long color) {
        return (int) (color >>> 32);
    }

    public static long withAlpha(float alpha, long color) {
        int argb = toArgb(color);
        int a = Math.round(Math.max(0.0F, Math.min(1.0F, alpha)) * 255.0F);
        return fromArgb((a << 24) | (argb & 0x00FFFFFF));
    }
}
