package unnamed;

import android.net.Uri;

import java.util.UUID;

/* Stand-in: media3 MediaItem.DrmConfiguration.Builder under a renamed name. */
public final class DrmSettingsBuilder {
    public UUID uuid;
    public Uri licenseUri;
}
