package unnamed;

import java.util.concurrent.CancellationException;

/* Stand-in: Ktor's unwrapCancellationException(), renamed: the first cause that is no cancellation. */
public final class ExceptionUtil {
    private ExceptionUtil() {
    }

    public static Throwable unwrapCancellation(Throwable error) {
        Throwable exception = error;
        while (exception instanceof CancellationException) {
            if (exception == exception.getCause()) {
                return error;
            }
            exception = exception.getCause();
        }
        return exception != null ? exception : error;
    }
}
