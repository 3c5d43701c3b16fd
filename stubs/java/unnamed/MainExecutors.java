package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

/* Stand-in: androidx.core ContextCompat.getMainExecutor (API 28 and later) under a renamed name. */
public final class MainExecutors {
    private MainExecutors() {
    }

    public static Executor create(Context context) {
        return context.getMainExecutor();
    }
}
