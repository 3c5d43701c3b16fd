package unnamed;

import android.net.Uri;

import java.util.UUID;

/* Stand-in: media3 MediaItem.DrmConfiguration under a renamed name. */
public final class DrmSettings {
    public final UUID scheme;
    public final Uri licenseUri;

    public DrmSettings(DrmSettingsBuilder builder) {
        this.scheme = builder.uuid;
        this.licenseUri = builder.licenseUri;
    }
}
