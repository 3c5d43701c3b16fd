package unnamed;

import android.view.Window;
import android.view.WindowManager;

/* Stand-in: AndroidX activity's EdgeToEdgeApi30: content always extends into cutouts. */
public class Api30Styler extends Api29Styler {
    @Override
    public void adjustCutout(Window window) {
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
        window.setAttributes(attributes);
    }
}
