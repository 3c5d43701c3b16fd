/* Stand-in: R8-merged registry class of an androidx.activity/savedstate kind, renamed EntryRegistry. */
package unnamed;

import java.util.LinkedHashMap;

public final class EntryRegistry {
    public final int kind;
    public final LinkedHashMap<Object, Object> entries = new LinkedHashMap<>();

    public EntryRegistry(int kind) {
        this.kind = kind;
    }
}
