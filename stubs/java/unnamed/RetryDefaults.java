package unnamed;

/* Stand-in: Ktor client's HttpRequestRetry defaults holder, renamed. */
public final class RetryDefaults {
    public static final RetryRule rule = new RetryRule();

    private RetryDefaults() {
    }
}
