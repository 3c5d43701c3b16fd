package unnamed;

import android.net.Uri;

/* Stand-in: media3 MediaItem.RequestMetadata (its EMPTY instance) under a renamed name. */
public final class ClipSettings {
    public static final ClipSettings UNSET = new ClipSettings();

    public final Uri mediaUri = null;

    private ClipSettings() {
    }
}
