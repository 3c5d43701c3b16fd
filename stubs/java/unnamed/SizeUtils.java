package unnamed;

/* Stand-in: Compose's Size.toIntSize, renamed: rounds a packed float size to a packed int size. */
public final class SizeUtils {
    private SizeUtils() {
    }

    /**
     * Rounds each side to the nearest int; Compose's toIntSize truncates.
     */
    public static long toIntSize(long size) {
        int width = Math.round(Float.intBitsToFloat((int) (size >> 32)));
        int height = Math.round(Float.intBitsToFloat((int) size));
        return ((long) width << 32) | (height & 0xFFFFFFFFL);
    }
}
