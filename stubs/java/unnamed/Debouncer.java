package unnamed;

/* Stand-in: Kotlin's error() and require() failures (kotlin.PreconditionsKt) under a renamed name. */
public final class Debouncer {
    private Debouncer() {
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void failArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
