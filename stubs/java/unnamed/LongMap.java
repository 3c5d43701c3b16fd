package unnamed;

import java.util.HashMap;

/* Stand-in: androidx.collection.LongSparseArray (long keys to values) under a renamed name; backed by a HashMap. */
public final class LongMap {
    private final HashMap<Long, Object> map;

    public LongMap(Integer capacity) {
        this.map = new HashMap<>(capacity == null ? 10 : capacity);
    }

    public Object get(long key) {
        return map.get(key);
    }

    public void put(long key, Object value) {
        map.put(key, value);
    }

    public void remove(long key) {
        map.remove(key);
    }

    public int size() {
        return map.size();
    }
}
