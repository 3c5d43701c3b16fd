package unnamed;

/* Stand-in: Ktor HttpClientCall, renamed: a request's call, its response and attributes. */
public abstract class ClientCall {
    public final CallAttributes attributes = new CallAttributes();

    public abstract ClientResponse response();

    /** A copy of the call whose response body is read into memory. */
    public abstract ClientCall save();
}
