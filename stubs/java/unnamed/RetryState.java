package unnamed;

/* Stand-in: Ktor client's HttpRequestBuilder as the retry-on-response predicate receives it. */
public final class RetryState {
}
