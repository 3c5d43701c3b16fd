package unnamed;

import kotlin.text.StringsKt;

/* Stand-in: kotlin.text.StringsKt functions under a renamed name; each hands on to kotlin-stdlib. */
public final class TextUtil {
    private TextUtil() {
    }

    public static String replace(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    public static String removePrefixText(String text, String prefix) {
        return StringsKt.removePrefix(text, prefix);
    }

    public static boolean isBlankText(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static boolean containsText(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }
}
