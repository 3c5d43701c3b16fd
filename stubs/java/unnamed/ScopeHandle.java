package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/* Stand-in: kotlinx.coroutines ContextScope (a CoroutineScope over a context) under a renamed name; also
   the scope under its other name, TaskScope. */
public final class ScopeHandle implements CoroutineScope, TaskScope {
    private final CoroutineContext context;

    public ScopeHandle(CoroutineContext context) {
        this.context = context;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }
}
