package unnamed;

/* Stand-in: Compose UI graphics' Color boxed as a value (a gradient's colour stops, LocalContentColor's
   value), with copy(alpha) as withAlpha, its colour space (here always sRGB) and its red, green and blue
   components; packed as ColorValues packs colours. */
public final class ColorValue {
    public final long value;

    public ColorValue(long value) {
        this.value = value;
    }

    public static long withAlpha(float alpha, long color) {
        return ColorValues.withAlpha(alpha, color);
    }

    public static ColorSpace2 colorSpace(long color) {
        return Rgb.SRGB;
    }

    public static float red(long color) {
        return ((ColorValues.toArgb(color) >> 16) & 0xFF) / 255.0F;
    }

    public static float green(long color) {
        return ((ColorValues.toArgb(color) >> 8) & 0xFF) / 255.0F;
    }

    public static float blue(long color) {
        return (ColorValues.toArgb(color) & 0xFF) / 255.0F;
    }
}
