package unnamed;

/* Stand-in: Ktor http's HttpStatusCode, reduced to its value. */
public final class ResponseCode {
    public final int code;

    public ResponseCode(int code) {
        this.code = code;
    }
}
