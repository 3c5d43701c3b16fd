package unnamed;

import android.os.Bundle;

/* Stand-in: media3 MediaMetadata.Builder under a renamed name (the fields the callers set). */
public final class TrackMetadataBuilder {
    public CharSequence title;
    public CharSequence artist;
    public CharSequence displayTitle;
    public CharSequence subtitle;
    public CharSequence description;
    public Boolean isBrowsable;
    public boolean isPlayable;
    public Bundle extras;
}
