package unnamed;

/* Stand-in: kotlin.io.CloseableKt.closeFinally under a renamed name. */
public final class StreamUtils {
    private StreamUtils() {
    }

    public static void closeFinally(java.io.Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}
