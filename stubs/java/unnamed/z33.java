package unnamed;

import kotlin.text.StringsKt;

/* Stand-in: kotlin.text StringsKt__StringsJVMKt.equals(ignoreCase) under its obfuscated name. */
public final class z33 {
    private z33() {
    }

    public static boolean E(String text, String other, boolean ignoreCase) {
        return StringsKt.equals(text, other, ignoreCase);
    }
}
