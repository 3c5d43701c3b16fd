package unnamed;

/* Stand-in: Compose foundation's ColumnKt.columnMeasurePolicy, renamed. */
public final class ColumnPolicies {
    private ColumnPolicies() {
    }

    /**
     * Unlike Compose, nothing is remembered here.
     */
    public static ColumnMeasurePolicy columnMeasurePolicy(Arrangement arrangement, LayoutAlignment alignment, Composer composer, int changed) {
        return new ColumnMeasurePolicy(arrangement, alignment);
    }
}
