/* Stand-in: a flag guarded by a ReentrantLock, as in Room's trigger-based tracker (initialized state). */
package unnamed;

import java.util.concurrent.locks.ReentrantLock;

public final class LockedFlag {
    public final ReentrantLock lock = new ReentrantLock();
    public boolean initialized;
}
