/* Stand-in: androidx.savedstate/compose map of keys to observer lists, renamed MultiValueMap. */
package unnamed;

import java.util.HashMap;

public final class MultiValueMap {
    private final HashMap<Object, Object> values = new HashMap<>();

    public Object get(Object key) {
        return values.get(key);
    }

    public void set(Object key, Object value) {
        values.put(key, value);
    }
}
