/*
 * A value type that pairs a list of queue items with the index to start playback from. equals,
 * hashCode and toString all use both fields, so equal items with different start indexes give
 * different queues.
 */
package unnamed;

import java.util.ArrayList;

public final class ResolvedPlaybackQueue {
    public final ArrayList items;
    public final int startIndex;

    /**
     * The index comes first, and the list reference is stored without copying, so later changes to
     * that list change equality and hash.
     */
    public ResolvedPlaybackQueue(int i, ArrayList arrayList) {
        this.items = arrayList;
        this.startIndex = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ResolvedPlaybackQueue) {
            ResolvedPlaybackQueue that = (ResolvedPlaybackQueue) obj;
            if (this.items.equals(that.items) && this.startIndex == that.startIndex) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines both fields as items hash times 31 plus the index; for example, a list hash of
        // 2 and an index of 3 give 65.
        return Integer.hashCode(this.startIndex) + (this.items.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "ResolvedPlaybackQueue(items=" + this.items + ", startIndex=" + this.startIndex + ")";
    }
}
