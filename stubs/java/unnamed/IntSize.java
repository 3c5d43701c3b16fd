package unnamed;

/* Stand-in: Compose's IntSize (width and height packed in a long), renamed. */
public final class IntSize {
    public final long packedValue;

    public IntSize(long packedValue) {
        this.packedValue = packedValue;
    }

    public static boolean areEqual(long first, long second) {
        return first == second;
    }
}
