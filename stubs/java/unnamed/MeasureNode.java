package unnamed;

/* Stand-in: Compose foundation's background node: its shape (renamed measurer) and the outline last
   made from it (result), renamed. */
public final class MeasureNode {
    public final Shape measurer;
    public Object result;

    public MeasureNode(Shape measurer) {
        this.measurer = measurer;
    }
}
