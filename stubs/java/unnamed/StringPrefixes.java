package unnamed;

import kotlin.text.StringsKt;

/* Stand-in: kotlin.text functions (toIntOrNull, toLongOrNull, replace, startsWith) under a renamed
   name; each hands on to kotlin-stdlib. */
public final class StringPrefixes {
    private StringPrefixes() {
    }

    public static Integer toIntOrNull(String text) {
        return StringsKt.toIntOrNull(text);
    }

    public static Long toLongOrNull(String text) {
        return StringsKt.toLongOrNull(text);
    }

    public static String replace(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
