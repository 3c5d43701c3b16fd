package unnamed;

import java.util.Map;

/* Stand-in: Compose runtime's PersistentCompositionLocalMap, the locals in scope where a node is emitted. */
public final class ScopeContext {
    public final Map<CompositionLocal, Object> values;

    public ScopeContext(Map<CompositionLocal, Object> values) {
        this.values = values;
    }
}
