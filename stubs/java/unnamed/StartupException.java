/* Stand-in: androidx.startup StartupException, renamed. */
package unnamed;

public final class StartupException extends RuntimeException {
    public StartupException(Throwable cause) {
        super(cause);
    }
}
