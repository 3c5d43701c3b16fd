package unnamed;

/* Stand-in: Compose UI's CanvasDrawScope: the size drawn into (two floats packed in a long), renamed. */
public final class CanvasScope {
    private final long size;

    public CanvasScope(long size) {
        this.size = size;
    }

    public long getSize() {
        return size;
    }
}
