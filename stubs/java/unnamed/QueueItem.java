package unnamed;

import android.net.Uri;

import java.util.Collections;

/* Stand-in: media3 MediaItem under a renamed name (the media library's MediaItem too). */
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

    /** media3's MediaItem.Builder, with the members the media library sets. */
    public static final class Builder {
        private String mediaId = "";
        private Uri uri;
        private TrackMetadata mediaMetadata = Defaults.EMPTY;

        /**
         * Accepts null, and build passes it on, unlike media3, whose setMediaId throws on null.
         */
        public Builder setMediaId(String mediaId) {
            this.mediaId = mediaId;
            return this;
        }

        public Builder setUri(Uri uri) {
            this.uri = uri;
            return this;
        }

        public Builder setMediaMetadata(TrackMetadata mediaMetadata) {
            this.mediaMetadata = mediaMetadata;
            return this;
        }

        /** An item with a uri gets its local configuration, as media3's does. */
        public QueueItem build() {
            LocalSourceConfig local = uri != null ? new LocalSourceConfig(uri, null, null, null, Collections.emptyList(), null, SubtitleList.EMPTY, -9223372036854775807L) : null;
            return new QueueItem(mediaId, new LiveSettings(new LiveSettingsBuilder()), local, new AdsSettings(new AdsSettingsBuilder()), mediaMetadata, ClipSettings.UNSET);
        }
    }
}
