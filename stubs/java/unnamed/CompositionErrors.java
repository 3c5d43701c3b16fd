package unnamed;

/* Stand-in: Compose runtime's composeImmediateRuntimeError under a renamed name. */
public final class CompositionErrors {
    private CompositionErrors() {
    }

    public static void fail(String message) {
        // Throws a plain IllegalStateException here; Compose throws its ComposeRuntimeError
        // subclass.
        throw new IllegalStateException("Compose Runtime internal error. Unexpected or incorrect use of the Compose internal runtime API (" + message + ").");
    }
}
