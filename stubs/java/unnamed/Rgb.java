package unnamed;

/* Stand-in: Compose UI graphics' Rgb colour space; SRGB with its electro-optical transfer function
   (eotfFunc). */
public final class Rgb extends ColorSpace2 {
    /** ColorModel.Rgb: three components. */
    static final long RGB = 3L << 32;
    static final Rgb SRGB = new Rgb(x -> x <= 0.04045 ? x / 12.92 : Math.pow((x + 0.055) / 1.055, 2.4));

    public final DoubleFunction eotfFunc;

    private Rgb(DoubleFunction eotf) {
        super(RGB);
        this.eotfFunc = eotf;
    }
}
