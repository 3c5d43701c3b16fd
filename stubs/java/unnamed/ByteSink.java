package unnamed;

import kotlinx.io.Buffer;

/* Stand-in: ktor-io's byte packet builder (a kotlinx.io Sink) under a renamed name; writes into a kotlinx.io Buffer. */
public final class ByteSink {
    public final Buffer buffer = new Buffer();

    public void writeByte(byte value) {
        buffer.writeByte(value);
    }
}
