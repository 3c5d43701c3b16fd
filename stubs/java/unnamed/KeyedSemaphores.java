/* Stand-in: a renamed map of per-key semaphores. */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class KeyedSemaphores {
    public final ConcurrentHashMap<Object, Object> map = new ConcurrentHashMap<>();
}
