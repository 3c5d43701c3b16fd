package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

/* Stand-in: the hidden marker view enableEdgeToEdge adds to the decor view: it styles the bars
 * again when the configuration (such as the night mode) changes. */
public final class StatusBarOverlayView extends View {
    private final Runnable action;

    public StatusBarOverlayView(Runnable action, Context context) {
        super(context);
        this.action = action;
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        action.run();
    }
}
