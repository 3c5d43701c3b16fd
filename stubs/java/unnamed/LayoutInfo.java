package unnamed;

/* Stand-in: Compose foundation's TextLayoutResultProxy, renamed: the layout result and where the
   inner text box starts in the decoration box (x and y floats packed in a long). */
public final class LayoutInfo {
    public final LineInfo result;
    public final long innerOrigin;

    public LayoutInfo(LineInfo result, long innerOrigin) {
        this.result = result;
        this.innerOrigin = innerOrigin;
    }

    /** A position in the decoration box as a position in the inner text box. */
    public long toInnerPosition(long position) {
        float x = Float.intBitsToFloat((int) (position >> 32)) - Float.intBitsToFloat((int) (innerOrigin >> 32));
        float y = Float.intBitsToFloat((int) position) - Float.intBitsToFloat((int) innerOrigin);
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }
}
