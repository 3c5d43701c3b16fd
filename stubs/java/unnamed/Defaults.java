package unnamed;

/* Stand-in: media3 MediaMetadata.EMPTY under a renamed holder name. */
public final class Defaults {
    public static final TrackMetadata EMPTY = new TrackMetadata(new TrackMetadataBuilder());

    private Defaults() {
    }
}
