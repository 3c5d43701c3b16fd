/* Stand-in: kotlin AutoCloseable.closeFinally (renamed Closeables). */
package unnamed;

public final class Closeables {
    private Closeables() {
    }

    public static void closeFinally(AutoCloseable closeable, Throwable cause) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Throwable closeError) {
            if (cause == null) {
                if (closeError instanceof RuntimeException) {
                    throw (RuntimeException) closeError;
                }
                // Errors and checked exceptions get wrapped here, while Kotlin's closeFinally
                // rethrows them unchanged.
                throw new RuntimeException(closeError);
            }
            cause.addSuppressed(closeError);
        }
    }
}
