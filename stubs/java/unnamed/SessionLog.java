package unnamed;

import android.util.Log;

/* Stand-in: android.util.Log calls of the media compat library, renamed. */
public final class SessionLog {
    private SessionLog() {
    }

    public static void warning(String tag, String message) {
        Log.w(tag, message);
    }

    public static void notice(String tag, String message) {
        Log.d(tag, message);
    }

    public static void failure(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
