package unnamed;

import java.util.List;

/* Stand-in: Compose runtime's source-information walk under its obfuscated name (q: the entries of
   the writer's groups from the given one on); R8-merged name: also kotlin AutoCloseable.closeFinally
   (w), handing on to Closeables. */
public final class po3 {
    private po3() {
    }

    public static List q(oz2 writer, Object unused, int group, Object unused2) {
        return writer.sourceInformation(group);
    }

    public static void w(AutoCloseable closeable, Throwable cause) {
        Closeables.closeFinally(closeable, cause);
    }
}
