package unnamed;

/* Stand-in: Material3's Shapes, reduced to the medium shape. */
public final class ShapeScheme {
    public final CornerShape medium = new CornerShape(12.0F);
}
