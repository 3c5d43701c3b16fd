package unnamed;

import kotlin.NoWhenBranchMatchedException;

/* Stand-in: R8-outlined throws of Kotlin/AndroidX checks (NullPointerException, IllegalStateException,
   NoWhenBranchMatchedException), renamed. */
public final class Errors {
    private Errors() {
    }

    public static void reportNull(String message) {
        throw new NullPointerException(message);
    }

    public static void reportIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void noBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }
}
