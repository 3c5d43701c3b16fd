package unnamed;

import kotlin.NoWhenBranchMatchedException;

/* Stand-in: Kotlin's failures for an exhaustive when that matched no branch and for error(message),
   under a renamed name. */
public final class Logs {
    private Logs() {
    }

    public static void logUnknown() {
        throw new NoWhenBranchMatchedException();
    }

    public static void unexpectedBranch() {
        throw new NoWhenBranchMatchedException();
    }

    public static void error(String message) {
        throw new IllegalStateException(message);
    }
}
