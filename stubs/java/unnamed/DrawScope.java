package unnamed;

/* Stand-in: Compose UI's DrawScope (its canvas scope and layout direction), renamed. */
public final class DrawScope {
    public final CanvasScope canvasScope;
    private final LayoutDirection layoutDirection;

    public DrawScope(CanvasScope canvasScope, LayoutDirection layoutDirection) {
        this.canvasScope = canvasScope;
        this.layoutDirection = layoutDirection;
    }

    public LayoutDirection getLayoutDirection() {
        return layoutDirection;
    }
}
