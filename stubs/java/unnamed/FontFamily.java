package unnamed;

import android.graphics.Typeface;

/* Stand-in: Compose UI text's FontFamily with its companion's Monospace, as the Typeface it maps to. */
public final class FontFamily {
    public static final FontFamily monospace = new FontFamily(Typeface.MONOSPACE);

    final Typeface typeface;

    private FontFamily(Typeface typeface) {
        this.typeface = typeface;
    }
}
