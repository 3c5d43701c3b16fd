package unnamed;

import kotlin.text.StringsKt;

/* Stand-in: kotlin.text indexOf (a char from an index, with its defaults mask: bit 4 leaves ignoreCase
   false) and indexOfAny, renamed; hands on to kotlin-stdlib. */
public final class CallPlugins {
    private CallPlugins() {
    }

    public static int indexOf(String text, char c, int startIndex, int defaults) {
        return StringsKt.indexOf(text, c, startIndex, false);
    }

    public static int indexOfAny(String text, char[] chars, int startIndex, boolean ignoreCase) {
        return StringsKt.indexOfAny(text, chars, startIndex, ignoreCase);
    }
}
