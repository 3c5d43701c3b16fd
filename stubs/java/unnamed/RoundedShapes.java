package unnamed;

/* Stand-in: Compose foundation's RoundedCornerShapeKt (RoundedCornerShape(dp)), renamed. */
public final class RoundedShapes {
    private RoundedShapes() {
    }

    public static CornerShape rounded(float radius) {
        return new CornerShape(radius);
    }
}
