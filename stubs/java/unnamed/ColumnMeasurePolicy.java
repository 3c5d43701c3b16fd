package unnamed;

/* Stand-in: Compose foundation's ColumnMeasurePolicy; the node becomes a vertical LinearLayout. */
public final class ColumnMeasurePolicy extends MeasurePolicy {
    ColumnMeasurePolicy(Arrangement arrangement, LayoutAlignment alignment) {
        super(1, alignment.gravity, arrangement.spacing);
    }
}
