package unnamed;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlinx.coroutines.Job;

/* Stand-in: Ktor HttpRequestBuilder, renamed: the parts of a request a statement copies and names. */
public class RequestBuilder {
    public String url = "";
    public String method = "GET";
    public final Map<String, List<String>> headers = new LinkedHashMap<>();
    public Object body;
    public Job executionContext;

    public RequestBuilder takeFrom(RequestBuilder builder) {
        // Unlike Ktor's takeFrom, this stub does not copy executionContext.
        url = builder.url;
        method = builder.method;
        headers.clear();
        headers.putAll(builder.headers);
        body = builder.body;
        return this;
    }
}
