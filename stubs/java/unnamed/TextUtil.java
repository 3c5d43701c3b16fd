package unnamed;

import kotlin.text.StringsKt;

/* Stand-in: kotlin.text.StringsKt functions under a renamed name; each hands on to kotlin-stdlib. */
public final class TextUtil {
    private TextUtil() {
    }

    public static String replace(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }
}
