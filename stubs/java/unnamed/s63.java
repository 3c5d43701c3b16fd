package unnamed;

import android.graphics.Typeface;

/* Stand-in: Compose UI text's FontFamily companion under its obfuscated name (c: Monospace), as the
   Typeface it maps to. */
public final class s63 {
    public static final s63 c = new s63(Typeface.MONOSPACE);

    final Typeface typeface;

    private s63(Typeface typeface) {
        this.typeface = typeface;
    }
}
