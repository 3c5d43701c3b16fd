package unnamed;

/* Stand-in: io.ktor.http.HttpMethod (its value) under a renamed name; wraps the real one. */
public final class HttpMethod {
    public final String value;

    public HttpMethod(io.ktor.http.HttpMethod method) {
        this.value = method.getValue();
    }
}
