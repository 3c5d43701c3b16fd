package unnamed;

/* Stand-in: Ktor client's HttpRetryShouldRetryContext (the retry count so far). */
public final class RetryScope {
    public final int retryCount;

    public RetryScope(int retryCount) {
        this.retryCount = retryCount;
    }
}
