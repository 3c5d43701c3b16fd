package unnamed;

import kotlin.jvm.functions.Function0;

/* Stand-in: Compose foundation's content-in-view node under its obfuscated name: its viewport size
   (B, packed ints), the queued requests (z), the focused child's bounds (y) and whether they are still
   to be shown (A). Q0 is the offset that shows a rectangle; O0 whether it is visible; N0 the offset
   that shows a child. */
public class t80 {
    public long B;
    public xm z = new xm();
    public Function0 y;
    public boolean A;

    public final long Q0(il2 rect, long size, long unused) {
        float width = (int) (size >> 32);
        float height = (int) size;
        return ((long) Float.floatToRawIntBits(offset(rect.left, rect.right, width)) << 32)
                | (Float.floatToRawIntBits(offset(rect.top, rect.bottom, height)) & 0xFFFFFFFFL);
    }

    public static boolean O0(t80 node, il2 rect, long unused, long unused2, int defaults) {
        return node.Q0(rect, node.B, 0L) == 0L;
    }

    public static Object N0(t80 node, gn child, long unused) {
        return node.y == null ? null : node.y.invoke();
    }

    /** How far to scroll so [start, end] lies in [0, size]: none when it does, else to its nearer edge. */
    private static float offset(float start, float end, float size) {
        if (start >= 0 && end <= size) {
            return 0;
        }
        return Math.abs(start) < Math.abs(end - size) ? start : end - size;
    }
}
