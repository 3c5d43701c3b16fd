package unnamed;

/* Stand-in: Compose UI's Rect under its obfuscated name; i is translate by a packed offset (two floats). */
public final class il2 {
    public final float left, top, right, bottom;

    public il2(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public il2 i(long offset) {
        float x = Float.intBitsToFloat((int) (offset >> 32));
        float y = Float.intBitsToFloat((int) offset);
        return new il2(left + x, top + y, right + x, bottom + y);
    }
}
