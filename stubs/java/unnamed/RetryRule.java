package unnamed;

/* Stand-in: Ktor client's HttpRequestRetry configuration the retry predicates are defined in. */
public final class RetryRule {
}
