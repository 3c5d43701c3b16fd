package unnamed;

/* Stand-in: Compose runtime's Composer.Empty, the marker of a remember slot not yet written. The
 * one marker object is typed EmptyMarker here, SlotMarker as SlotMarkers.EMPTY and
 * Object as Markers.empty. */
public final class ComposerConstants {
    public static final EmptyMarker EMPTY = new Empty();

    private static final class Empty implements EmptyMarker, SlotMarker {
        @Override
        public String toString() {
            return "Empty";
        }
    }

    private ComposerConstants() {
    }
}
