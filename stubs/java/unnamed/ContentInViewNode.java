package unnamed;

import kotlin.jvm.functions.Function0;

/* Stand-in: Compose foundation's ContentInViewNode: its viewport size (packed ints), the queued
   bring-into-view requests, the focused child's bounds and whether they are still to be shown
   (trackingFocusedChild). relocationOffset is the offset that shows a rectangle; isMaxVisible whether
   it is visible; calculateScrollDelta the offset that shows a child. */
public class ContentInViewNode {
    public long viewportSize;
    public BringIntoViewRequestPriorityQueue bringIntoViewRequests = new BringIntoViewRequestPriorityQueue();
    public Function0 focusedChildBounds;
    public boolean trackingFocusedChild;

    public final long relocationOffset(Rect rect, long size, long unused) {
        // Both axes get an offset here; Compose's node scrolls only along its orientation and
        // leaves the other component zero.
        float width = (int) (size >> 32);
        float height = (int) size;
        return ((long) Float.floatToRawIntBits(offset(rect.left, rect.right, width)) << 32)
                | (Float.floatToRawIntBits(offset(rect.top, rect.bottom, height)) & 0xFFFFFFFFL);
    }

    public static boolean isMaxVisible(ContentInViewNode node, Rect rect, long unused, long unused2, int defaults) {
        return node.relocationOffset(rect, node.viewportSize, 0L) == 0L;
    }

    public static Object calculateScrollDelta(ContentInViewNode node, LayoutCoords child, long unused) {
        // The child is ignored: this returns whatever focusedChildBounds gives, or null, rather
        // than working from the child's coordinates.
        return node.focusedChildBounds == null ? null : node.focusedChildBounds.invoke();
    }

    /** How far to scroll so [start, end] lies in [0, size]: none when it does, else to its nearer edge. */
    private static float offset(float start, float end, float size) {
        if (start >= 0 && end <= size) {
            return 0;
        }
        return Math.abs(start) < Math.abs(end - size) ? start : end - size;
    }
}
