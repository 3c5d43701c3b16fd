/* Stand-in: androidx.emoji2.text DefaultGlyphChecker (a TextPaint's hasGlyph and a per-thread builder), renamed. */
package unnamed;

import android.text.TextPaint;

public final class GlyphChecker {
    public static final ThreadLocal<StringBuilder> builderCache = new ThreadLocal<>();
    public final TextPaint paint = new TextPaint();
}
