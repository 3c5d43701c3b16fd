package unnamed;

/* Stand-in: Compose runtime's Composer.Empty under the name SlotMarkers.EMPTY (the same object as ComposerConstants.EMPTY). */
public final class SlotMarkers {
    public static final Object EMPTY = ComposerConstants.EMPTY;

    private SlotMarkers() {
    }
}
