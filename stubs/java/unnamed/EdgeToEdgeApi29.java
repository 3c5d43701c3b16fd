package unnamed;

import android.view.Window;

/* Stand-in: AndroidX activity's EdgeToEdgeApi29 step that turns off the status bar's enforced contrast, renamed. */
public final class WindowInsets2 {
    private WindowInsets2() {
    }

    public static void prepare(Window window) {
        window.setStatusBarContrastEnforced(false);
    }
}
