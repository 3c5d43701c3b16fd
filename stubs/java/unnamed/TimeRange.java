package unnamed;

/* Stand-in: Compose's TextRange (a packed start and end) statics, renamed: the companion value the
   compiled code reads (marker) and equality of two packed ranges. */
public final class TimeRange {
    public static int marker;

    private TimeRange() {
    }

    public static boolean areEqual(long first, long second) {
        return first == second;
    }
}
