package unnamed;

import android.view.Window;
import android.view.WindowInsetsController;

/* Stand-in: AndroidX core's WindowInsetsControllerCompat.Impl30: the window's insets controller sets the bar appearance. */
public class WindowControllerApi30 extends WindowController {
    final Window window;

    public WindowControllerApi30(Window window) {
        this.window = window;
    }

    private void setAppearance(boolean set, int appearance) {
        WindowInsetsController controller = window.getInsetsController();
        if (controller != null) {
            controller.setSystemBarsAppearance(set ? appearance : 0, appearance);
        }
    }

    @Override
    public void setLightStatusBars(boolean light) {
        setAppearance(light, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }

    @Override
    public void setLightNavigationBars(boolean light) {
        setAppearance(light, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }
}
