package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/* Stand-in: OkHttp's Http2Writer, renamed: takes the peer's settings and acknowledges them with an
   empty SETTINGS frame carrying the ACK flag. */
public final class Http2Writer {
    private final OutputStream sink;
    public Settings peerSettings;
    private boolean closed;

    public Http2Writer(OutputStream sink) {
        this.sink = sink;
    }

    public synchronized void applyAndAck(Settings settings) throws IOException {
        if (closed) {
            throw new IOException("closed");
        }
        // Replaces the stored settings; OkHttp merges them in and resizes its HPACK table.
        peerSettings = settings;
        // Frame header: length 0 (3 bytes), type 4 (SETTINGS), flags 1 (ACK), stream 0 (4 bytes).
        sink.write(new byte[] {0, 0, 0, 4, 1, 0, 0, 0, 0});
        sink.flush();
    }

    public synchronized void close() throws IOException {
        closed = true;
        sink.close();
    }
}
