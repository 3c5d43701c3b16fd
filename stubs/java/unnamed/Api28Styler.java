package unnamed;

import android.view.Window;
import android.view.WindowManager;

/* Stand-in: AndroidX activity's EdgeToEdgeApi28: content may extend into short-edge cutouts. */
public class Api28Styler extends EdgeToEdgeStyler {
    @Override
    public void adjustCutout(Window window) {
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        window.setAttributes(attributes);
    }
}
