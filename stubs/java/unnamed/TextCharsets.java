package unnamed;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

/* Stand-in: kotlin.text.Charsets under a renamed name: the charset a byte name decodes with when nothing else fits. */
public final class TextCharsets {
    public static final Charset fallback = Charsets.UTF_8;

    private TextCharsets() {
    }
}
