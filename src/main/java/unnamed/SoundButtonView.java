/*
 * A clickable, focusable button that plays the click sound and notifies its listener when clicked.
 * It reports itself as never pressed or activated and installs a touch handler bound to itself. On
 * each frame change it re-centers the background's touch hotspot over the padded content.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.SoundEffectConstants;
import android.view.View;

public final class SoundButtonView extends SoundBaseButton implements SoundButton {

    public final ButtonListener listener;

    public SoundButtonView(ButtonListener listener, Context context) {
        super(context, null, 2130903071);
        this.listener = listener;

        setClickable(true);
        setFocusable(true);
        setVisibility(View.VISIBLE);
        setEnabled(true);
        AccessibilityHelper.setContentDescription(this, this.getContentDescription());
        setOnTouchListener(new TouchHandler(this, this));
    }

    @Override
    public final boolean isPressedState() {
        return false;
    }

    @Override
    public final boolean isActivatedState() {
        return false;
    }

    @Override
    public final boolean performClick() {
        // A click that the superclass reports as handled skips both the sound and the listener.
        if (super.performClick())
            return true;
        this.playSoundEffect(SoundEffectConstants.CLICK);
        this.listener.onSoundPressed();
        return true;
    }

    @Override
    public final boolean setFrame(int l, int t, int r, int b) {
        final boolean changed = super.setFrame(l, t, r, b);

        final Drawable drawable = getDrawable();
        final Drawable background = getBackground();

        if ((drawable != null) && (background != null)) {
            int w = this.getWidth();
            final int h = this.getHeight();
            // The hotspot square has side max(w, h). For example, w=100, h=60, left padding 10 and
            // right padding 0 give x=55 and rad=50, so the bounds run from 5 to 105.
            int rad = Math.max(w, h) / 2;

            // Center the hotspot on the padded content area.
            final int hpadding = this.getPaddingLeft() - this.getPaddingRight();
            final int vpadding = this.getPaddingTop() - this.getPaddingBottom();
            final int x = (w + hpadding) / 2;
            final int y = (h + vpadding) / 2;

            background.setHotspotBounds(x - rad, y - rad, x + rad, y + rad);
        }
        return changed;
    }
}
