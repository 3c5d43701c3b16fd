package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/* Stand-in: Ktor Attributes, renamed: a call's typed attributes by key. */
public final class CallAttributes {
    private final Map<Object, Object> values = new ConcurrentHashMap<>();

    public Map<Object, Object> asMap() {
        return values;
    }
}
