package unnamed;

import java.io.IOException;

/* Stand-in: an IOException that wraps the real failure as its cause, renamed. */
public class WrappingIOException extends IOException {
    public WrappingIOException(String message, Throwable cause) {
        super(message, cause);
    }
}
