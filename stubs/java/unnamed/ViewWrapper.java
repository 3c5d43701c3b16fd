/* Stand-in: androidx.core SoftwareKeyboardControllerCompat over a view, renamed ViewWrapper. */
package unnamed;

import android.view.View;

/**
 * Holds the view only; SoftwareKeyboardControllerCompat also shows and hides the keyboard.
 */
public final class ViewWrapper {
    public final View view;

    public ViewWrapper(View view) {
        this.view = view;
    }
}
