package unnamed;

/* Stand-in: shared default values of library code under a renamed name: media3 MediaMetadata.EMPTY,
   and the marker a holder starts with before its first value. */
public final class Defaults {
    public static final TrackMetadata EMPTY = new TrackMetadata(new TrackMetadataBuilder());
    public static final Object initial = new Object();

    private Defaults() {
    }
}
