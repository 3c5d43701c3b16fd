package unnamed;

/* Stand-in: Kotlin's require() failure (IllegalArgumentException) under a renamed name. */
public final class Failures {
    private Failures() {
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
