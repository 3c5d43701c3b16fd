package unnamed;

/* Stand-in: Compose's Offset boxed as a value (x and y floats packed in a long), renamed. */
public final class CursorOffset {
    public final long packedValue;

    public CursorOffset(long packedValue) {
        this.packedValue = packedValue;
    }
}
