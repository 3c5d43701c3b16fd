package unnamed;

/* Stand-in: Compose foundation's RowKt.rowMeasurePolicy (remembered row measure policy), renamed. */
public final class RememberHelper {
    private RememberHelper() {
    }

    public static RowMeasurePolicy rememberMeasurePolicy(Arrangement arrangement, LayoutAlignment alignment, Composer composer, int changed) {
        // Builds a new policy on every call; Compose remembers one.
        return new RowMeasurePolicy(arrangement, alignment);
    }
}
