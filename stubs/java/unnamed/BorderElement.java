package unnamed;

/* Stand-in: Compose foundation's BorderModifierNodeElement (border(width, brush, shape)). */
public final class BorderElement extends Modifier {
    public final float width;
    public final SolidColorBrush brush;
    public final CornerShape shape;

    public BorderElement(float width, SolidColorBrush brush, CornerShape shape) {
        this.width = width;
        this.brush = brush;
        this.shape = shape;
    }
}
