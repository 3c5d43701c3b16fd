/*
 * Implements the atomic operations of AtomicHelperBase through five AtomicReferenceFieldUpdater
 * instances given to the constructor, each of which must target the matching field of WaiterNode
 * or FutureCore. Waiter links and threads get ordered writes, while a future's left, value and
 * right fields change only by compare-and-set.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicUpdaterCas extends AtomicHelperBase {
    public final AtomicReferenceFieldUpdater threadUpdater;
    public final AtomicReferenceFieldUpdater nextUpdater;
    public final AtomicReferenceFieldUpdater rightUpdater;
    public final AtomicReferenceFieldUpdater leftUpdater;
    public final AtomicReferenceFieldUpdater valueUpdater;

    public AtomicUpdaterCas(AtomicReferenceFieldUpdater threadUpdater, AtomicReferenceFieldUpdater nextUpdater, AtomicReferenceFieldUpdater rightUpdater, AtomicReferenceFieldUpdater leftUpdater, AtomicReferenceFieldUpdater valueUpdater) {
        this.threadUpdater = threadUpdater;
        this.nextUpdater = nextUpdater;
        this.rightUpdater = rightUpdater;
        this.leftUpdater = leftUpdater;
        this.valueUpdater = valueUpdater;
    }

    @Override
    public final void setNext(WaiterNode waiter, WaiterNode next) {
        // lazySet orders this write after earlier ones but adds no full fence, so other threads
        // may see the new link only after a later volatile write.
        this.nextUpdater.lazySet(waiter, next);
    }

    @Override
    public final void setThread(WaiterNode waiter, Thread thread) {
        this.threadUpdater.lazySet(waiter, thread);
    }

    @Override
    public final boolean compareAndSetLeft(FutureCore future, ListenerNode expect, ListenerNode update) {
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater;
        // compareAndSet compares by identity and may fail spuriously, so it is retried while the
        // field still holds expect. For example, if the field holds A and expect is A, it returns
        // true; if it holds B, get returns B, which is not A, and the method returns false.
        do {
            atomicReferenceFieldUpdater = this.leftUpdater;
            if (atomicReferenceFieldUpdater.compareAndSet(future, expect, update)) {
                return true;
            }
        } while (atomicReferenceFieldUpdater.get(future) == expect);
        return false;
    }

    @Override
    public final boolean compareAndSetValue(FutureCore future, Object expect, Object update) {
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater;
        // Uses the same retry rule as compareAndSetLeft, applied to the value field.
        do {
            atomicReferenceFieldUpdater = this.valueUpdater;
            if (atomicReferenceFieldUpdater.compareAndSet(future, expect, update)) {
                return true;
            }
        } while (atomicReferenceFieldUpdater.get(future) == expect);
        return false;
    }

    @Override
    public final boolean compareAndSetRight(FutureCore future, WaiterNode expect, WaiterNode update) {
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater;
        // Uses the same retry rule, applied to the right waiter field.
        do {
            atomicReferenceFieldUpdater = this.rightUpdater;
            if (atomicReferenceFieldUpdater.compareAndSet(future, expect, update)) {
                return true;
            }
        } while (atomicReferenceFieldUpdater.get(future) == expect);
        return false;
    }
}
