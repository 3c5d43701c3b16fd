/*
 * A loader that holds a cached value and a fixed pool of four threads from PoolThreadFactory,
 * created along with each instance.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadPoolHolder extends BaseLoader {
    public Object cachedValue;
    public final ExecutorService executor = Executors.newFixedThreadPool(4, new PoolThreadFactory());

    public ThreadPoolHolder() {
        super(0);
    }
}
