package unnamed;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/* Stand-in: OkHttp's Http2Connection, renamed: its listener, name, frame writer, the peer's settings,
   the open streams by id and the task runner; closing it closes every stream. */
public final class Connection {
    /** OkHttp's Http2Connection.Listener. */
    public abstract static class Listener {
        public abstract void onStream(Stream stream) throws IOException;

        public void onSettings(Connection connection, Settings settings) {
        }
    }

    public final Listener listener;
    public final String connectionName;
    public final Http2Writer writer;
    public final TaskRunner taskRunner;
    public final Map<Integer, Stream> streams = new LinkedHashMap<>();
    public Settings peerSettings = new Settings();
    public boolean closed;

    public Connection(Listener listener, String connectionName, Http2Writer writer, TaskRunner taskRunner) {
        this.listener = listener;
        this.connectionName = connectionName;
        this.writer = writer;
        this.taskRunner = taskRunner;
    }

    /**
     * connectionCode is ignored here; OkHttp's close first sends a GOAWAY with it through
     * shutdown, and also closes the socket and stops its task queues.
     */
    public void close(ErrorCode connectionCode, ErrorCode streamCode, IOException cause) {
        Stream[] open;
        synchronized (this) {
            if (closed) {
                return;
            }
            closed = true;
            open = streams.values().toArray(new Stream[0]);
            streams.clear();
        }
        for (Stream stream : open) {
            try {
                stream.close(streamCode, cause);
            } catch (IOException ignored) {
            }
        }
        try {
            writer.close();
        } catch (IOException ignored) {
        }
    }
}
