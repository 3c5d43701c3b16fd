package unnamed;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.RequestBody;

/* Stand-in: okhttp3.Request.Builder (url, method, headers, body, tags), renamed. */
public final class OkHttpRequestBuilder {
    public HttpUrl url;
    public String method = "GET";
    public Headers.Builder headers = new Headers.Builder();
    public RequestBody body;
    public Tags tags = Tags.EMPTY;
}
