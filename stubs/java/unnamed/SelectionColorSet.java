package unnamed;

/* Stand-in: Compose foundation's TextSelectionColors, reduced to the handle colour. */
public final class SelectionColorSet {
    public final long handleColor = ColorValues.fromArgb(0xFFD0BCFF);
}
