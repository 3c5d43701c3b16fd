package unnamed;

import android.view.View;
import android.view.Window;

/* Stand-in: AndroidX activity's EdgeToEdgeImpl base (EdgeToEdgeBase): styles nothing and leaves the cutout mode. */
public class StatusBarStyler {
    public void applyBarStyles(BarStyle statusBarStyle, BarStyle navigationBarStyle, Window window, View view, boolean statusBarDark, boolean navigationBarDark) {
    }

    public void adjustCutout(Window window) {
    }
}
