package unnamed;

import kotlin.NoWhenBranchMatchedException;

/* Stand-in: Kotlin's failure for an exhaustive when that matched no branch, under a renamed name, and
   a log call (error). */
public final class Logs {
    private Logs() {
    }

    public static void logUnknown() {
        throw new NoWhenBranchMatchedException();
    }

    public static void unexpectedBranch() {
        throw new NoWhenBranchMatchedException();
    }

    /** An error line in the log. */
    public static void error(String message) {
        android.util.Log.e("SmopPlayer", message);
    }
}
