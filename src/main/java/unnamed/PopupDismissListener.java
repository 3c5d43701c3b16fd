/*
 * When the popup is dismissed, removes the layout watcher from the anchor view's tree observer so
 * it stops getting global layout callbacks once the popup is gone.
 */
package unnamed;

import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final PopupMenuHelper owner;
    public final LayoutWatcher layoutListener;

    public PopupDismissListener(PopupMenuHelper helper, LayoutWatcher watcher) {
        this.owner = helper;
        this.layoutListener = watcher;
    }

    @Override
    public final void onDismiss() {
        ViewTreeObserver viewTreeObserver = this.owner.anchorView.getViewTreeObserver();
        // Removal is skipped when no observer is returned.
        if (viewTreeObserver != null) {
            viewTreeObserver.removeGlobalOnLayoutListener(this.layoutListener);
        }
    }
}
