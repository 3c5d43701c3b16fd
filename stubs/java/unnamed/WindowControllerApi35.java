package unnamed;

import android.view.Window;

/* Stand-in: AndroidX core's WindowInsetsControllerCompat.Impl35 (as Impl30 for the bar icons). */
public final class WindowControllerApi35 extends WindowControllerApi30 {
    public WindowControllerApi35(Window window) {
        super(window);
    }
}
