package unnamed;

import android.view.Window;

/* Stand-in: AndroidX core's WindowCompat.setDecorFitsSystemWindows, renamed. */
public final class WindowUtils {
    private WindowUtils() {
    }

    public static void setDecorFitsSystemWindows(Window window, boolean fits) {
        // Unlike WindowCompat, has no system UI flag path below API 30.
        window.setDecorFitsSystemWindows(fits);
    }
}
