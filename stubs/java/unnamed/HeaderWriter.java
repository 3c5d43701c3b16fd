package unnamed;

import kotlinx.io.Utf8Kt;

/* Stand-in: ktor-io's Sink.writeText for header text under a renamed name; hands on to kotlinx.io. */
public final class HeaderWriter {
    private HeaderWriter() {
    }

    public static void writeString(ByteSink sink, String text) {
        Utf8Kt.writeString(sink.buffer, text, 0, text.length());
    }
}
