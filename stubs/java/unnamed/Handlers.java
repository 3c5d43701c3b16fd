package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

/* Stand-in: media3 Util (DEVICE_DEBUG_INFO, postOrRun) under a renamed name. */
public final class Handlers {
    public static final String INFO = Build.DEVICE + ", " + Build.MODEL + ", " + Build.MANUFACTURER + ", " + Build.VERSION.SDK_INT;

    private Handlers() {
    }

    /** Runs at once on the handler's own thread, else posts; false when the handler refused the post. */
    public static boolean postOrRun(Handler handler, Runnable runnable) {
        if (!handler.getLooper().getThread().isAlive()) {
            return false;
        }
        if (handler.getLooper() == Looper.myLooper()) {
            runnable.run();
            return true;
        }
        return handler.post(runnable);
    }
}
