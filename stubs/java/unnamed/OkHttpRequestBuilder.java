package unnamed;

/* Stand-in: okhttp3.Request.Builder (url, method, headers, body, tags), renamed. */
public final class OkHttpRequestBuilder {
    public Object url;
    public Object method = "GET";
    public Object headers = new okhttp3.Headers.Builder();
    public Object body;
    public Object tags = Tags.EMPTY;
}
