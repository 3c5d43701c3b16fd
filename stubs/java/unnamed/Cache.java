package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/* Stand-in: a renamed cache whose entries are kept by name. */
public final class Cache {
    public final Map<String, Object> entries = new LinkedHashMap<>();
}
