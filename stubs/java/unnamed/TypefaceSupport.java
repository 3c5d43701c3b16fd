/* Stand-in: androidx.core TypefaceCompat (cache, cache key, font family and font file loading); hands on to Resources.getFont. */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;

public final class TypefaceSupport {
    public static final LruCache<String, Typeface> cache = new LruCache<>(16);
    public static final Impl impl = new Impl();

    private TypefaceSupport() {
    }

    public static String cacheKey(Resources resources, int id, String path, int cookie, int style) {
        return resources.getResourcePackageName(id) + '-' + path + '-' + cookie + '-' + id + '-' + style;
    }

    public static Typeface createFromFamily(Context context, Object family, Resources resources, int id, String path, int cookie, int style, FontCallback callback, boolean async) {
        Typeface typeface;
        try {
            // TypefaceCompat reads the given family entry, but this stub ignores family and async
            // and loads only the resource font.
            typeface = Typeface.create(resources.getFont(id), style);
        } catch (Resources.NotFoundException e) {
            typeface = null;
        }
        if (typeface != null) {
            cache.put(cacheKey(resources, id, path, cookie, style), typeface);
            new Handler(Looper.getMainLooper()).post(new KindedRunnable(17, callback, typeface));
        } else {
            callback.onFailure(-3);
        }
        return typeface;
    }

    public static final class Impl {
        public Typeface createFromFontFile(Context context, Resources resources, int id, String path) {
            try {
                return resources.getFont(id);
            } catch (Resources.NotFoundException e) {
                return null;
            }
        }
    }
}
