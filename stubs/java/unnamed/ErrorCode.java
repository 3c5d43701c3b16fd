package unnamed;

/* Stand-in: OkHttp's HTTP/2 ErrorCode, renamed. */
public enum ErrorCode {
    /**
     * Only PROTOCOL_ERROR and no httpCode, unlike OkHttp's full ErrorCode set.
     */
    PROTOCOL_ERROR
}
