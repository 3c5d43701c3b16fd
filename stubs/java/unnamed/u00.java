package unnamed;

/* Stand-in: Compose foundation's ColumnMeasurePolicy type under its obfuscated name (s00.a makes one). */
public final class u00 extends MeasurePolicy {
    u00(Arrangement arrangement, LayoutAlignment alignment) {
        super(1, alignment.gravity, arrangement.spacing);
    }
}
