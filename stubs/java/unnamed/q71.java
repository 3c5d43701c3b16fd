package unnamed;

import java.io.InputStream;

/* Stand-in: okio's InputStream source (InputStreamSource) under its obfuscated name. */
public final class q71 {
    public final InputStream input;
    public final pe3 timeout;

    public q71(InputStream input, pe3 timeout) {
        this.input = input;
        this.timeout = timeout;
    }
}
