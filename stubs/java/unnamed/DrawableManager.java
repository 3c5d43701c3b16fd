/* Stand-in: appcompat AppCompatDrawableManager (shared instance, default tint mode and its ResourceManagerInternal), renamed. */
package unnamed;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

public final class DrawableManager {
    public static final PorterDuff.Mode DEFAULT_MODE = PorterDuff.Mode.SRC_IN;
    private static DrawableManager instance;
    public final ResourceManager resourceManager = new ResourceManager();

    public static synchronized DrawableManager get() {
        if (instance == null) {
            instance = new DrawableManager();
        }
        return instance;
    }

    public static final class ResourceManager {
        /**
         * Loads through the platform only, with no AppCompat tinting; the overload below ignores
         * failIfNotKnown.
         */
        public Drawable getDrawable(Context context, int id) {
            return context.getDrawable(id);
        }

        public Drawable getDrawable(Context context, int id, boolean failIfNotKnown) {
            return context.getDrawable(id);
        }

        /**
         * Makes a new filter on each call, where AppCompat caches them.
         */
        public static PorterDuffColorFilter getPorterDuffColorFilter(int color, PorterDuff.Mode mode) {
            return new PorterDuffColorFilter(color, mode);
        }
    }
}
