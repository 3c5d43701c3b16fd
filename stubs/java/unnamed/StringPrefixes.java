package unnamed;

import kotlin.text.StringsKt;

/* Stand-in: kotlin.text number parsing (toIntOrNull, toLongOrNull) under a renamed name. */
public final class StringPrefixes {
    private StringPrefixes() {
    }

    public static Integer toIntOrNull(String text) {
        return StringsKt.toIntOrNull(text);
    }

    public static Long toLongOrNull(String text) {
        return StringsKt.toLongOrNull(text);
    }
}
