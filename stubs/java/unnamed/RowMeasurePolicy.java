package unnamed;

/* Stand-in: Compose foundation's RowMeasurePolicy; the node becomes a horizontal LinearLayout. */
public final class RowMeasurePolicy extends MeasurePolicy {
    RowMeasurePolicy(Arrangement arrangement, LayoutAlignment alignment) {
        super(0, alignment.gravity, arrangement.spacing);
    }
}
