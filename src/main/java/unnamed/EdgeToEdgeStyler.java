/*
 * Makes a window draw behind the system bars: decor stops fitting system windows, both bars take
 * colours from their styles, and light or dark bar icons are set through a WindowController chosen
 * by SDK level.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;

public class EdgeToEdgeStyler extends StatusBarStyler {
    @Override // unnamed.StatusBarStyler
    public void applyBarStyles(BarStyle statusBarStyle, BarStyle navigationBarStyle, Window window, View view, boolean statusBarDark, boolean navigationBarDark) {
        // Each getClass call throws NullPointerException on a null argument before the window is
        // changed.
        statusBarStyle.getClass();
        navigationBarStyle.getClass();
        window.getClass();
        view.getClass();
        WindowUtils.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(statusBarStyle.colorFor(statusBarDark));
        window.setNavigationBarColor(navigationBarStyle.colorFor(navigationBarDark));
        EdgeToEdgeApi29.prepare(window);
        // Contrast enforcement is on only when the navigation style's scrim is 0.
        window.setNavigationBarContrastEnforced(navigationBarStyle.scrim == 0);
        // API 35 and up, then 30 and up, get their own controllers; lower levels use the base one.
        WindowController controller = Build.VERSION.SDK_INT >= 35 ? new WindowControllerApi35(window) : Build.VERSION.SDK_INT >= 30 ? new WindowControllerApi30(window) : new WindowControllerBase(window);
        // A dark bar asks for non-light icons, hence the negation.
        controller.setLightStatusBars(!statusBarDark);
        controller.setLightNavigationBars(!navigationBarDark);
    }
}
