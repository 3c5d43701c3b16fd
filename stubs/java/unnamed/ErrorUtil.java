package unnamed;

/* Stand-in: Kotlin's require() and error() failures (throwIllegalArgument is also Compose's
   throwIllegalArgumentException) under a renamed name, and a log call (report). */
public final class ErrorUtil {
    private ErrorUtil() {
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    /** A warning in the log: the message and the value it is about. */
    public static void report(Object value, String message) {
        android.util.Log.w("SmopPlayer", message + value);
    }
}
