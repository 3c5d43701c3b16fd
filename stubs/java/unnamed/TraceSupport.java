/* Stand-in: androidx.tracing Trace (isEnabled, beginSection); hands on to android.os.Trace. */
package unnamed;

import android.os.Trace;

public final class TraceSupport {
    private TraceSupport() {
    }

    public static boolean isEnabled() {
        return Trace.isEnabled();
    }

    public static void beginSection(String name) {
        Trace.beginSection(name);
    }
}
