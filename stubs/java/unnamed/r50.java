package unnamed;

/* Stand-in: Material3's ColorScheme under its obfuscated name, with the colours that are read: f
   secondary, g primary, h onSurfaceVariant, s onSurface (DARK: the app's dark scheme). */
public final class r50 {
    public static final r50 DARK = new r50(ColorValues.fromArgb(0xFFCCC2DC), ColorValues.fromArgb(0xFFD0BCFF),
            ColorValues.fromArgb(0xFFCAC4D0), ColorValues.fromArgb(0xFFE6E1E5));

    public final long f;
    public final long g;
    public final long h;
    public final long s;

    public r50(long f, long g, long h, long s) {
        this.f = f;
        this.g = g;
        this.h = h;
        this.s = s;
    }
}
