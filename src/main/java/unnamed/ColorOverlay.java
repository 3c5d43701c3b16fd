/*
 * Builds an overlay view for a ViewGroup, records the group's solid background colour, and hooks
 * an insets listener and a delegate onto the overlay before it is placed. The overlay is added to
 * the group at once unless some child's attach state differs from the group's; in that case the
 * add is left to an AttachListener registered on that child.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class ColorOverlay {
    public final OverlayView view;
    public final ArrayList items;
    public int backgroundColor;
    public InsetValues currentInsets;
    public InsetValues pendingInsets;

    public ColorOverlay(ViewGroup viewGroup) {
        InsetValues state = InsetValues.EMPTY;
        this.currentInsets = state;
        this.pendingInsets = state;
        Drawable background = viewGroup.getBackground();
        // Only a ColorDrawable background yields a colour; any other drawable, or none, gives 0.
        this.backgroundColor = background instanceof ColorDrawable ? ((ColorDrawable) background).getColor() : 0;
        this.items = new ArrayList();
        OverlayView overlayView = new OverlayView(this, viewGroup.getContext(), viewGroup);
        this.view = overlayView;
        // 8 is View.GONE, so the overlay starts hidden and does no drawing of its own.
        overlayView.setVisibility(8);
        overlayView.setWillNotDraw(true);
        InsetsCallback insetsCallback = new InsetsCallback(16, this);
        WeakHashMap properties = ViewHelpers.properties;
        InsetsHelpers.setListener(overlayView, insetsCallback);
        ViewHelpers.install(overlayView, new OverlayDelegate(this));
        // Find the topmost child whose attach state differs from the parent's.
        int childCount = viewGroup.getChildCount() - 1;
        View child = null;
        while (true) {
            if (childCount < 0) {
                break;
            }
            View child2 = viewGroup.getChildAt(childCount);
            if (child2.isAttachedToWindow() != viewGroup.isAttachedToWindow()) {
                child = child2;
                break;
            }
            childCount--;
        }
        if (child == null) {
            // Index 0 places the overlay beneath every existing child in drawing order.
            viewGroup.addView(overlayView, 0);
            return;
        }
        child.addOnAttachStateChangeListener(new AttachListener(viewGroup, overlayView, 0));
    }
}
