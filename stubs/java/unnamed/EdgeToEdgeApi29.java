package unnamed;

import android.view.Window;

/* Stand-in: AndroidX activity's EdgeToEdgeApi29 step that turns off the status bar's enforced contrast. */
public final class EdgeToEdgeApi29 {
    private EdgeToEdgeApi29() {
    }

    /**
     * Only this step runs; AndroidX also sets the bar colours and the navigation bar's contrast.
     */
    public static void prepare(Window window) {
        window.setStatusBarContrastEnforced(false);
    }
}
