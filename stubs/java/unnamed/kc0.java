package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;

/* Stand-in: androidx.core.content.ContextCompat.getColorStateList under its obfuscated name. */
public final class kc0 {
    private kc0() {
    }

    public static ColorStateList J(Context context, int id) {
        return context.getColorStateList(id);
    }
}
