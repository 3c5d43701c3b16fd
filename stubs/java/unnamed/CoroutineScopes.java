package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;

/* Stand-in: kotlinx.coroutines CoroutineScope(context) under a renamed name; hands on to CoroutineScopeKt. */
public final class CoroutineScopes {
    private CoroutineScopes() {
    }

    public static ScopeHandle createCoroutineScope(CoroutineContext context) {
        return new ScopeHandle(CoroutineScopeKt.CoroutineScope(context).getCoroutineContext());
    }
}
