package unnamed;

/* Stand-in: media3 MediaItem under a renamed name. */
public final class QueueItem {
    public final String mediaId;
    public final LiveSettings clippingConfiguration;
    public final LocalSourceConfig localConfiguration;
    public final AdsSettings liveConfiguration;
    public final TrackMetadata mediaMetadata;
    public final ClipSettings requestMetadata;

    public QueueItem(String mediaId, LiveSettings clippingConfiguration, LocalSourceConfig localConfiguration, AdsSettings liveConfiguration,
            TrackMetadata mediaMetadata, ClipSettings requestMetadata) {
        this.mediaId = mediaId;
        this.clippingConfiguration = clippingConfiguration;
        this.localConfiguration = localConfiguration;
        this.liveConfiguration = liveConfiguration;
        this.mediaMetadata = mediaMetadata;
        this.requestMetadata = requestMetadata;
    }
}
