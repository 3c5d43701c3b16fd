package unnamed;

import java.util.concurrent.CancellationException;

/* Stand-in: Ktor utils' unwrapCancellationException, renamed: the first cause that is no cancellation. */
public final class ThrowableUnwrapper {
    private ThrowableUnwrapper() {
    }

    public static Throwable unwrap(Throwable throwable) {
        Throwable current = throwable;
        while (current instanceof CancellationException && current.getCause() != null && current.getCause() != current) {
            current = current.getCause();
        }
        return current;
    }
}
