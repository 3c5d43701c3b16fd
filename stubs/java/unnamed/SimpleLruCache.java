/* Stand-in: a renamed LRU cache; hands on to android.util.LruCache. */
package unnamed;

import android.util.LruCache;

public final class SimpleLruCache extends LruCache<Object, Object> {
    public SimpleLruCache(int maxSize) {
        super(maxSize);
    }
}
