package unnamed;

import kotlinx.io.Utf8Kt;

/*
 * Stand-in: ktor-io's Sink.writeText(text, fromIndex, toIndex, charset) through its R8 default-args
 * form (defaultsMask 14: everything after the text defaulted) under a renamed name; hands on to
 * kotlinx.io.
 */
public final class Utf8Encoding {
    private Utf8Encoding() {
    }

    public static void writeUtf8(ByteSink sink, CharSequence text, int fromIndex, int defaultsMask) {
        String value = String.valueOf(text);
        Utf8Kt.writeString(sink.buffer, value, (defaultsMask & 2) != 0 ? 0 : fromIndex, value.length());
    }
}
