package unnamed;

/* Stand-in: Compose foundation's LocalTextSelectionColors, renamed. */
public final class LocalSelectionColorSet {
    public static final CompositionLocal instance = new CompositionLocal(new SelectionColorSet());

    private LocalSelectionColorSet() {
    }
}
