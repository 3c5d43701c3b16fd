package unnamed;

import kotlin.text.StringsKt;

/* Stand-in: kotlin.text.StringsKt functions under a renamed name; each hands on to kotlin-stdlib. */
public final class StringUtil {
    private StringUtil() {
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
