package unnamed;

/* Stand-in: Kotlin's require() failure under a renamed name. */
public final class ErrorUtil {
    private ErrorUtil() {
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
