/* Stand-in: kotlin intrinsics' failures (NoWhenBranchMatchedException), renamed Errors. */
package unnamed;

import kotlin.NoWhenBranchMatchedException;

public final class Errors {
    private Errors() {
    }

    public static void noBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }
}
