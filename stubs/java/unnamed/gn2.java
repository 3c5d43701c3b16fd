package unnamed;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

/* Stand-in: androidx.appcompat.widget.ResourceManagerInternal under its obfuscated name. */
public class gn2 {
    public Drawable d(Context context, int id) {
        return context.getDrawable(id);
    }

    public static PorterDuffColorFilter f(int color, PorterDuff.Mode mode) {
        return new PorterDuffColorFilter(color, mode);
    }
}
