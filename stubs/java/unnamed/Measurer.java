package unnamed;

/* Stand-in: a renamed measurer giving the size (two floats packed in a long) of laid-out coordinates. */
public interface Measurer {
    long measure(LayoutCoords coords);
}
