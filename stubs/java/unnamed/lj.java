package unnamed;

/* Stand-in: okhttp3.Request.Builder (url, method, headers, body, tags) under its obfuscated name. */
public final class lj {
    public Object g;
    public Object h = "GET";
    public Object i = new okhttp3.Headers.Builder();
    public Object j;
    public Object k = p21.I;
}
