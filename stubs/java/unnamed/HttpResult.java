package unnamed;

/* Stand-in: Ktor client's HttpResponse as the retry-on-response predicate receives it. */
public final class HttpResult {
    private final ResponseCode response;

    public HttpResult(int code) {
        this.response = new ResponseCode(code);
    }

    public ResponseCode response() {
        return response;
    }
}
