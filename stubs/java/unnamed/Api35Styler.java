package unnamed;

import android.view.View;
import android.view.Window;

/* Stand-in: AndroidX activity's EdgeToEdgeApi35: bars are transparent there, so only the decor
 * fitting, the contrast and the light or dark bar icons are set. */
public class Api35Styler extends Api30Styler {
    @Override
    public void applyBarStyles(BarStyle statusBarStyle, BarStyle navigationBarStyle, Window window, View view, boolean statusBarDark, boolean navigationBarDark) {
        WindowUtils.setDecorFitsSystemWindows(window, false);
        EdgeToEdgeApi29.prepare(window);
        window.setNavigationBarContrastEnforced(navigationBarStyle.scrim == 0);
        WindowController controller = new WindowControllerApi35(window);
        controller.setLightStatusBars(!statusBarDark);
        controller.setLightNavigationBars(!navigationBarDark);
    }
}
