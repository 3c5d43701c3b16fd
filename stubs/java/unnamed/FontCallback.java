/* Stand-in: androidx.core ResourcesCompat.FontCallback, renamed. */
package unnamed;

import android.graphics.Typeface;

public interface FontCallback {
    void onRetrieved(Typeface typeface);

    void onFailure(int reason);
}
