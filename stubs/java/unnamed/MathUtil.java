package unnamed;

import kotlin.ranges.RangesKt;

/* Stand-in: kotlin.ranges coerceIn for floats, renamed; hands on to kotlin-stdlib. */
public final class MathUtil {
    private MathUtil() {
    }

    public static float clamp(float value, float minimum, float maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }
}
