package unnamed;

/* Stand-in: Material3's LocalShapes, renamed. */
public final class LocalShapeScheme {
    public static final CompositionLocal instance = new CompositionLocal(new ShapeScheme());

    private LocalShapeScheme() {
    }
}
