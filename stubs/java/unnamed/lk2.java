package unnamed;

import java.io.Closeable;
import java.io.DataInputStream;
import java.io.IOException;

/* Stand-in: okio.RealBufferedSource (big-endian reads) under its obfuscated name. */
public final class lk2 implements Closeable {
    private final DataInputStream input;

    public lk2(q71 source) {
        this.input = new DataInputStream(source.input);
    }

    public int readInt() throws IOException {
        return input.readInt();
    }

    public byte[] k(int byteCount) throws IOException {
        byte[] bytes = new byte[byteCount];
        input.readFully(bytes);
        return bytes;
    }

    @Override
    public void close() throws IOException {
        input.close();
    }
}
