package unnamed;

/* Stand-in: a failed result carrying its exception (kotlin.Result.Failure-like), renamed. */
public final class ErrorOutcome {
    public final Throwable exception;

    public ErrorOutcome(Throwable exception) {
        this.exception = exception;
    }
}
