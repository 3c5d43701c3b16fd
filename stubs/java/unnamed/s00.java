package unnamed;

/* Stand-in: Compose foundation's ColumnKt.columnMeasurePolicy under its obfuscated name. */
public final class s00 {
    private s00() {
    }

    public static u00 a(Arrangement arrangement, LayoutAlignment alignment, Composer composer, int changed) {
        return new u00(arrangement, alignment);
    }
}
