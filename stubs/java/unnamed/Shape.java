package unnamed;

/* Stand-in: Compose UI's Shape: the outline it has at a size (packed floats) and layout direction. */
public interface Shape {
    Object createOutline(long size, LayoutDirection layoutDirection, DrawScope density);
}
