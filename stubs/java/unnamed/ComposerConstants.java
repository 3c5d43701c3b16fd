package unnamed;

/* Stand-in: Compose runtime's Composer.Empty, the marker of a remember slot not yet written; Markers.empty and SlotMarkers.EMPTY are this object. */
public final class ComposerConstants {
    public static final Object EMPTY = new Object() {
        @Override
        public String toString() {
            return "Empty";
        }
    };

    private ComposerConstants() {
    }
}
