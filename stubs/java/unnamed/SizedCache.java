package unnamed;

import android.util.LruCache;

/* Stand-in: an LRU cache of a fixed size (android.util.LruCache), renamed. */
public final class SizedCache extends LruCache<Object, Object> {
    public SizedCache(int maxSize) {
        super(maxSize);
    }
}
