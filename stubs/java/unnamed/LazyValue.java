package unnamed;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/* Stand-in: kotlin's SynchronizedLazyImpl under a renamed name: a lazy value computed once from its initializer. */
public final class LazyValue implements Lazy<Object> {
    private Function0<?> initializer;
    private volatile Object value;
    private volatile boolean initialized;

    public LazyValue(Function0<?> initializer) {
        this.initializer = initializer;
    }

    @Override
    public Object getValue() {
        if (!initialized) {
            synchronized (this) {
                if (!initialized) {
                    value = initializer.invoke();
                    initialized = true;
                    initializer = null;
                }
            }
        }
        return value;
    }

    @Override
    public boolean isInitialized() {
        return initialized;
    }
}
