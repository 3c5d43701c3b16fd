package unnamed;

/* Stand-in: Compose runtime's Composer.Empty under the name SlotMarkers.EMPTY (the same object as ComposerConstants.EMPTY). */
public final class SlotMarkers {
    public static final SlotMarker EMPTY = (SlotMarker) ComposerConstants.EMPTY;

    private SlotMarkers() {
    }
}
