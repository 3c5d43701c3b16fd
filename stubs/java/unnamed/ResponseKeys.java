package unnamed;

/* Stand-in: Ktor's response attribute keys, renamed. */
public final class ResponseKeys {
    /** Set on a call whose body must not be cancelled when the statement ends. */
    public static final Object keepContentKey = "SkipSaveBody";

    private ResponseKeys() {
    }
}
