package unnamed;

import java.io.IOException;

/* Stand-in: Ktor client's ConnectTimeoutException (a connect attempt timed out). */
public final class NetworkException extends IOException {
    public NetworkException(String message, Throwable cause) {
        super(message, cause);
    }
}
