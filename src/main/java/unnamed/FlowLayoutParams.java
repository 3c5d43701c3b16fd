/*
 * Margin layout parameters that add an order field and a gravity field, with constructors for
 * copying, explicit sizes and attribute sets.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class FlowLayoutParams extends ViewGroup.MarginLayoutParams {
    public int order;
    public int gravity;

    public FlowLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
        this.gravity = 0;
    }

    /**
     * Copies the margins and the gravity from another FlowLayoutParams; order is not copied and
     * starts at 0.
     */
    public FlowLayoutParams(FlowLayoutParams flowLayoutParams) {
        super((ViewGroup.MarginLayoutParams) flowLayoutParams);
        this.gravity = 0;
        this.gravity = flowLayoutParams.gravity;
    }

    public FlowLayoutParams(int width, int height) {
        super(width, height);
    }

    public FlowLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
