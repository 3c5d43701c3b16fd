package unnamed;

/* Stand-in: Compose UI graphics' Color boxed as a value (a gradient's colour stops), with copy(alpha)
   as withAlpha; packed as ColorValues packs colours. */
public final class ColorValue {
    public final long value;

    public ColorValue(long value) {
        this.value = value;
    }

    public static long withAlpha(float alpha, long color) {
        return ColorValues.withAlpha(alpha, color);
    }
}
