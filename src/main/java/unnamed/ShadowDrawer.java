/*
 * Draw callback that paints the frame's own content and then a rectangle through ShadowPainter,
 * using the stored density, the two offsets and the gradient.
 */
package unnamed;

public final class ShadowDrawer implements Consumer {
    public final long startOffset;
    public final Density drawScope;
    public final Gradient brushSpec;
    public final long endOffset;

    public ShadowDrawer(Rect2 d, long offset, long size, Gradient spec) {
        this.drawScope = d;
        this.startOffset = offset;
        this.endOffset = size;
        this.brushSpec = spec;
    }

    @Override
    public final Object apply(Object obj) {
        ContentFrame frame = (ContentFrame) obj;
        // Content is drawn first so the rectangle is painted over it.
        frame.drawContent();
        ShadowPainter.drawRect(frame, this.drawScope, this.startOffset, this.endOffset, 0.0f, this.brushSpec, 104);
        return Unit.INSTANCE;
    }
}
