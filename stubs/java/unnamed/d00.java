package unnamed;

/* Stand-in: Compose UI graphics' Color under its obfuscated name: a boxed colour (a), and the
   statics f (colour space, here always sRGB), b (copy with alpha), h/g/e (red, green, blue) and the
   colour f (White). Colours are packed as ColorValues packs them. */
public final class d00 {
    public static final long f = ColorValues.white;

    public final long a;

    public d00(long value) {
        this.a = value;
    }

    public static m00 f(long color) {
        return go2.SRGB;
    }

    public static long b(float alpha, long color) {
        return ColorValues.withAlpha(alpha, color);
    }

    public static float h(long color) {
        return ((ColorValues.toArgb(color) >> 16) & 0xFF) / 255.0F;
    }

    public static float g(long color) {
        return ((ColorValues.toArgb(color) >> 8) & 0xFF) / 255.0F;
    }

    public static float e(long color) {
        return (ColorValues.toArgb(color) & 0xFF) / 255.0F;
    }
}
