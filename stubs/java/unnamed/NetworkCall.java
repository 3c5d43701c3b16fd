package unnamed;

/* Stand-in: OkHttp Call, renamed. */
public interface NetworkCall {
}
