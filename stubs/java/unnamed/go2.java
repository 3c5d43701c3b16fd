package unnamed;

/* Stand-in: Compose UI graphics' Rgb colour space under its obfuscated name; SRGB with its
   electro-optical transfer function (p). */
public final class go2 extends m00 {
    /** ColorModel.Rgb: three components. */
    static final long RGB = 3L << 32;
    static final go2 SRGB = new go2(x -> x <= 0.04045 ? x / 12.92 : Math.pow((x + 0.055) / 1.055, 2.4));

    public final co2 p;

    private go2(co2 eotf) {
        super(RGB);
        this.p = eotf;
    }
}
