/* Stand-in: compose's main thread id, renamed ThreadIds.MAIN. */
package unnamed;

import android.os.Looper;

public final class ThreadIds {
    public static final long MAIN = Looper.getMainLooper().getThread().getId();

    private ThreadIds() {
    }
}
