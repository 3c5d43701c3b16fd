package unnamed;

import kotlin.ranges.IntRange;

/* Stand-in: Compose foundation's NearestRangeKeyIndexMap (the keys of the items in the nearest range
   of a list's content), renamed. */
public final class NearestRangeKeyIndexMap {
    public final IntRange nearestRange;
    public final LazyListIntervalContent intervalContent;

    public NearestRangeKeyIndexMap(IntRange nearestRange, LazyListIntervalContent intervalContent) {
        this.nearestRange = nearestRange;
        this.intervalContent = intervalContent;
    }
}
