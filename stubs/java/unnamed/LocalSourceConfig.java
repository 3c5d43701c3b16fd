package unnamed;

import android.net.Uri;

import java.util.List;

/* Stand-in: media3 MediaItem.LocalConfiguration under a renamed name. */
public final class LocalSourceConfig {
    public final Uri uri;
    public final String mimeType;
    public final DrmSettings drmConfiguration;
    public final Object adsConfiguration;
    public final List streamKeys;
    public final String customCacheKey;
    public final SubtitleList subtitleConfigurations;
    public final long imageDurationMs;

    public LocalSourceConfig(Uri uri, String mimeType, DrmSettings drmConfiguration, Object adsConfiguration, List streamKeys, String customCacheKey,
            SubtitleList subtitleConfigurations, long imageDurationMs) {
        this.uri = uri;
        this.mimeType = mimeType;
        this.drmConfiguration = drmConfiguration;
        this.adsConfiguration = adsConfiguration;
        this.streamKeys = streamKeys;
        this.customCacheKey = customCacheKey;
        this.subtitleConfigurations = subtitleConfigurations;
        this.imageDurationMs = imageDurationMs;
    }
}
