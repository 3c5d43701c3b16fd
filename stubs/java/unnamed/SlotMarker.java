package unnamed;

/* Stand-in: Compose runtime's Composer.Empty type, as SlotMarkers.EMPTY declares it. */
public interface SlotMarker {
}
