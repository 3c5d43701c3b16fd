package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;

/* Stand-in: androidx.core.content.ContextCompat.getColorStateList, renamed. */
public final class ContextCompat {
    private ContextCompat() {
    }

    /**
     * No pre-API-23 fallback, unlike ContextCompat.
     */
    public static ColorStateList getColorStateList(Context context, int id) {
        return context.getColorStateList(id);
    }
}
