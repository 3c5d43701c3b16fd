/* Stand-in: okhttp3 WebSocket/duplex Streams (source, sink, cancel), renamed DuplexStream. */
package unnamed;

import java.io.IOException;

public interface DuplexStream {
    DataSink getTarget();

    DataSource getSource();

    void cancel() throws IOException;
}
