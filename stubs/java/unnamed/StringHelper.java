package unnamed;

import kotlin.ranges.RangesKt;

/* Stand-in: kotlin.ranges coerceIn for ints and floats, renamed; hands on to kotlin-stdlib. */
public final class StringHelper {
    private StringHelper() {
    }

    public static int clampInt(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static float clampFloat(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }
}
