package unnamed;

import java.net.SocketTimeoutException;

/* Stand-in: Ktor's connect and socket timeout exceptions, renamed. */
public final class Timeouts {
    private Timeouts() {
    }

    public static Throwable connectTimeout(RequestData request, Throwable cause) {
        // Ktor's connect timeout is a ConnectException, but this stub gives a
        // SocketTimeoutException.
        SocketTimeoutException error = new SocketTimeoutException("Connect timeout has expired [request=" + request + "]");
        error.initCause(cause);
        return error;
    }

    public static Throwable socketTimeout(RequestData request, Throwable cause) {
        SocketTimeoutException error = new SocketTimeoutException("Socket timeout has expired [request=" + request + "]");
        error.initCause(cause);
        return error;
    }
}
