package unnamed;

import kotlin.coroutines.CoroutineContext;

/* Stand-in: kotlinx.coroutines.flow.internal.SafeCollector (collector bound to its collecting context) under a renamed name. */
public final class CheckedCollector implements ValueCollector {
    public final ValueCollector collector;
    public final CoroutineContext collectContext;
    private boolean released;

    public CheckedCollector(ValueCollector collector, CoroutineContext collectContext) {
        this.collector = collector;
        this.collectContext = collectContext;
    }

    /** Releases the collector once collection ends (SafeCollector.releaseIntercepted). */
    public void release() {
        // This only sets a flag, while SafeCollector here releases its intercepted continuation.
        released = true;
    }
}
