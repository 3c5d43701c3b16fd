package unnamed;

/* Stand-in: kotlin AutoCloseable.closeFinally under its obfuscated name; hands on to Closeables. */
public final class po3 {
    private po3() {
    }

    public static void w(AutoCloseable closeable, Throwable cause) {
        Closeables.closeFinally(closeable, cause);
    }
}
