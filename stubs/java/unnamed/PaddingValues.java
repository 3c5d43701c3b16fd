package unnamed;

/* Stand-in: Compose foundation's PaddingValues (start, top, end, bottom in dp). */
public final class PaddingValues {
    final float start;
    final float top;
    final float end;
    final float bottom;

    public PaddingValues(float start, float top, float end, float bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }
}
