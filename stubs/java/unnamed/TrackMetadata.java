package unnamed;

import android.os.Bundle;

/* Stand-in: media3 MediaMetadata under a renamed name. */
public final class TrackMetadata {
    public final CharSequence title;
    public final CharSequence artist;
    public final CharSequence displayTitle;
    public final CharSequence subtitle;
    public final CharSequence description;
    public final Boolean isBrowsable;
    /**
     * media3 keeps isPlayable as a nullable Boolean, so an unset value here reads false.
     */
    public final boolean isPlayable;
    public final Bundle extras;
    public final byte[] artworkData;
    public final Integer artworkDataType;

    public TrackMetadata(TrackMetadataBuilder builder) {
        this.title = builder.title;
        this.artist = builder.artist;
        this.displayTitle = builder.displayTitle;
        this.subtitle = builder.subtitle;
        this.description = builder.description;
        this.isBrowsable = builder.isBrowsable;
        this.isPlayable = builder.isPlayable;
        this.extras = builder.extras;
        this.artworkData = builder.artworkData;
        this.artworkDataType = builder.artworkDataType;
    }
}
