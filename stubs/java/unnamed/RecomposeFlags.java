package unnamed;

/* Stand-in: Compose runtime's updateChangedFlags, renamed: the changed flags a restarted group passes
   on (a "different" bit becomes "same" where its "static" bit is set). */
public final class RecomposeFlags {
    private static final int LOW_BITS = 0x12492492;
    private static final int HIGH_BITS = LOW_BITS << 1;

    private RecomposeFlags() {
    }

    public static int updateChangedFlags(int flags) {
        int low = flags & LOW_BITS;
        int high = flags & HIGH_BITS;
        return (flags & ~(LOW_BITS | HIGH_BITS)) | (low | (high >> 1)) | ((low << 1) & high);
    }
}
