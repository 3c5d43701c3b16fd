package unnamed;

/* Stand-in: Compose UI graphics' ColorModel (a packed model: its equality and its name), renamed. */
public final class ColorModel {
    private ColorModel() {
    }

    public static boolean equals(long value, long other) {
        return value == other;
    }

    public static String toString(long model) {
        // Compose also names Xyz, Lab and Cmyk.
        return model == Rgb.RGB ? "Rgb" : "Unknown";
    }
}
