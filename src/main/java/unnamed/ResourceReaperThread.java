/*
 * Loops forever, taking a node from yq3.e() while holding the lock pi.j and calling k on it after
 * the lock is released. The thread returns when the taken node equals pi.i, which is cleared under
 * the lock first. A null node is skipped. An InterruptedException restarts the loop instead of
 * ending the thread.
 */
package unnamed;

import java.util.concurrent.locks.ReentrantLock;

public final class ResourceReaperThread extends Thread
{
    public ResourceReaperThread(final String name) {
        super(name);
    }
    
    @Override
    public final void run() {
        while (true) {
            try {
                while (true) {
                    final n5 head = pi.h;
                    final ReentrantLock lock = pi.j;
                    lock.lock();
                    pi node;
                    try {
                        node = yq3.e();
                        if (node == pi.i) {
                            pi.i = null;
                            return;
                        }
                    }
                    finally {
                        lock.unlock();
                    }
                    if (node != null) {
                        node.k();
                    }
                }
            }
            catch (InterruptedException ex) {}
        }
    }
}
