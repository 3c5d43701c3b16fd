package unnamed;

/* Stand-in: Compose foundation's PaddingValues (start, top, end, bottom in dp) under its obfuscated name. */
public final class v72 {
    final float start;
    final float top;
    final float end;
    final float bottom;

    public v72(float start, float top, float end, float bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }
}
