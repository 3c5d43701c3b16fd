package unnamed;

/* Stand-in: Compose UI unit's ConstraintsKt.offset, renamed: constraints made smaller by a width and a height. */
public final class ConstraintUtils {
    private ConstraintUtils() {
    }

    public static long shrink(long constraints, int width, int height) {
        // Treats the value as two packed maxima and subtracts; Compose's offset adds signed
        // amounts to min and max and keeps Infinity.
        int maxWidth = Math.max(0, (int) (constraints >> 32) - width);
        int maxHeight = Math.max(0, (int) constraints - height);
        return ((long) maxWidth << 32) | (maxHeight & 0xffffffffL);
    }
}
