package unnamed;

/* Stand-in: Compose's IntSize boxed as a value, renamed (width and height packed in a long). */
public final class IntSizeResult {
    public final long value;

    public IntSizeResult(long value) {
        this.value = value;
    }
}
