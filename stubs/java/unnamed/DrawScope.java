package unnamed;

/* Stand-in: Compose UI's DrawScope (its canvas scope and layout direction), renamed. */
public final class DrawScope {
    public final CanvasScope canvasScope;
    private final jc1 layoutDirection;

    public DrawScope(CanvasScope canvasScope, jc1 layoutDirection) {
        this.canvasScope = canvasScope;
        this.layoutDirection = layoutDirection;
    }

    public jc1 getLayoutDirection() {
        return layoutDirection;
    }
}
