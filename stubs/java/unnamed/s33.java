package unnamed;

import kotlin.text.StringsKt;

/* Stand-in: kotlin.text StringsKt under its obfuscated name: U isBlank, l0 trim, g0 substringAfter,
   M contains, S indexOf (with its defaults mask); hands on to kotlin-stdlib. */
public final class s33 {
    private s33() {
    }

    public static boolean U(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static CharSequence l0(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static String g0(String text, String delimiter, String missing) {
        return StringsKt.substringAfter(text, delimiter, missing);
    }

    public static boolean M(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static int S(CharSequence text, String other, int startIndex, boolean ignoreCase, int defaults) {
        return StringsKt.indexOf(text, other, startIndex, ignoreCase);
    }
}
