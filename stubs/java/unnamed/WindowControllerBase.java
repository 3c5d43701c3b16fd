package unnamed;

import android.view.View;
import android.view.Window;

/* Stand-in: AndroidX core's WindowInsetsControllerCompat.Impl23/26: the decor view's system UI flags set the bar icons. */
public final class WindowControllerBase extends WindowController {
    private final Window window;

    public WindowControllerBase(Window window) {
        this.window = window;
    }

    private void setFlag(boolean set, int flag) {
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(set ? flags | flag : flags & ~flag);
    }

    @Override
    public void setLightStatusBars(boolean light) {
        // Unlike Impl23, which also clears FLAG_TRANSLUCENT_STATUS and sets
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS when light.
        setFlag(light, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Override
    public void setLightNavigationBars(boolean light) {
        setFlag(light, View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
    }
}
