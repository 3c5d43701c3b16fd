package unnamed;

import java.io.IOException;

/* Stand-in: OkHttp's Http2Stream, renamed: its send window and, once closed, the error it closed with;
   closing wakes its waiters. */
public final class Stream {
    public long window;
    public ErrorCode errorCode;
    public IOException errorException;

    /**
     * Sends the peer no RST_STREAM, unlike OkHttp.
     */
    public synchronized void close(ErrorCode code, IOException cause) throws IOException {
        if (errorCode != null) {
            return;
        }
        errorCode = code;
        errorException = cause;
        notifyAll();
    }
}
