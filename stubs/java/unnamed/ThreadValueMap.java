/* Stand-in: compose SnapshotThreadLocal's ThreadMap (sorted thread ids with value slots), renamed. */
package unnamed;

import java.util.Arrays;

public final class ThreadValueMap {
    public final long[] keys;
    public final Object[] slots;

    public ThreadValueMap(long[] keys, Object[] slots) {
        this.keys = keys;
        this.slots = slots;
    }

    public int indexOf(long threadId) {
        int index = Arrays.binarySearch(keys, threadId);
        return index >= 0 ? index : -1;
    }

    /** A copy with threadId added (keys stay sorted). */
    public ThreadValueMap with(long threadId, Object value) {
        int insert = -(Arrays.binarySearch(keys, threadId) + 1);
        long[] newKeys = new long[keys.length + 1];
        Object[] newSlots = new Object[keys.length + 1];
        System.arraycopy(keys, 0, newKeys, 0, insert);
        System.arraycopy(slots, 0, newSlots, 0, insert);
        newKeys[insert] = threadId;
        newSlots[insert] = value;
        System.arraycopy(keys, insert, newKeys, insert + 1, keys.length - insert);
        System.arraycopy(slots, insert, newSlots, insert + 1, keys.length - insert);
        return new ThreadValueMap(newKeys, newSlots);
    }
}
