/* Stand-in: kotlin.text isBlank, renamed StringChecks; hands on to kotlin-stdlib. */
package unnamed;

import kotlin.text.StringsKt;

public final class StringChecks {
    private StringChecks() {
    }

    public static boolean isBlank(String text) {
        return text == null || StringsKt.isBlank(text);
    }
}
