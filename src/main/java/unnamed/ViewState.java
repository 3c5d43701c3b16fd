/*
 * A plain mutable holder with no methods that groups a view, its overlay, controllers, parent,
 * counters, a Bundle and status flags for other code to read and write.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

public final class ViewState {
    public View view;
    public OverlayView overlayView;
    public Controller adViewController;
    public Listener adId;
    public ViewController previous;
    public View parent;
    public int child;
    public int children;
    public int count;
    public int created;
    public Bundle error;
    public boolean active;
    public boolean current;
    public boolean wasActive;
    public boolean progress;
    public boolean complete;
}
