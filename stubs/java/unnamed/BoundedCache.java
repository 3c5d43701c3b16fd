/* Stand-in: a small LRU map of fixed capacity (androidx.collection LruCache-like), renamed BoundedCache. */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class BoundedCache extends LinkedHashMap<Object, Object> {
    public final int maxSize;

    /**
     * Unlike LruCache, this accepts a maxSize of zero or less.
     */
    public BoundedCache(int maxSize) {
        super(16, 0.75f, true);
        this.maxSize = maxSize;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<Object, Object> eldest) {
        return size() > maxSize;
    }
}
