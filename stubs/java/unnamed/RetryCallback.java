package unnamed;

/* Stand-in: Ktor client's HttpRequest as the retry predicates receive it. */
public interface RetryCallback {
}
