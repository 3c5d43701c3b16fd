package unnamed;

/* Stand-in: Kotlin's require() and error() failures (error(message), and error(message + value) as
   string templates outline it) under a renamed name. */
public final class ErrorUtil {
    private ErrorUtil() {
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void report(Object value, String message) {
        throw new IllegalStateException(message + value);
    }
}
