package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;

/* Stand-in: AndroidX activity's enableEdgeToEdge styling step (R8 lambda, kind 2): the styler
 * applies both bar styles to the activity's window with each style's dark-mode answer. */
public final class StyleRunnable implements Runnable {
    public final EdgeToEdgeStyler styler;
    public final BarStyle statusBarStyle;
    public final BarStyle navigationBarStyle;
    public final Activity activity;
    public final View view;
    public final int kind;

    public StyleRunnable(EdgeToEdgeStyler styler, BarStyle statusBarStyle, BarStyle navigationBarStyle, Activity activity, View view, int kind) {
        this.styler = styler;
        this.statusBarStyle = statusBarStyle;
        this.navigationBarStyle = navigationBarStyle;
        this.activity = activity;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        Resources resources = view.getResources();
        styler.applyBarStyles(statusBarStyle, navigationBarStyle, activity.getWindow(), view,
                statusBarStyle.isDark(resources), navigationBarStyle.isDark(resources));
    }
}
