/*
 * An abstract ContextWrapper with a static check that reads a context's resources and compares
 * them against ThemedResources.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

public abstract class ThemedContextWrapper extends ContextWrapper {
    public static final Object NO_VALUE = null;

    protected ThemedContextWrapper() {
        // The base starts as null, so the Context methods that delegate to it fail until a
        // subclass attaches one through attachBaseContext.
        super(null);
    }

    public static void ensureThemedResources(Context context) {
        // `context` must be non-null. When its resources are not ThemedResources, they are fetched
        // again and ThemeDefaults.VALUE is read; nothing is returned.
        if (!(context.getResources() instanceof ThemedResources)) {
            context.getResources();
            int value = ThemeDefaults.VALUE;
        }
    }
}
