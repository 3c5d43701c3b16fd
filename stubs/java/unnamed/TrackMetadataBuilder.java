package unnamed;

import android.os.Bundle;

/* Stand-in: media3 MediaMetadata.Builder under a renamed name (the fields the callers set, directly or through its setters). */
public final class TrackMetadataBuilder {
    public CharSequence title;
    public CharSequence artist;
    public CharSequence displayTitle;
    public CharSequence subtitle;
    public CharSequence description;
    public Boolean isBrowsable;
    public boolean isPlayable;
    public Bundle extras;
    public byte[] artworkData;
    public Integer artworkDataType;

    public TrackMetadataBuilder setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    public TrackMetadataBuilder setDisplayTitle(CharSequence displayTitle) {
        this.displayTitle = displayTitle;
        return this;
    }

    public TrackMetadataBuilder setSubtitle(CharSequence subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public TrackMetadataBuilder setArtist(CharSequence artist) {
        this.artist = artist;
        return this;
    }

    public TrackMetadataBuilder setIsBrowsable(Boolean isBrowsable) {
        this.isBrowsable = isBrowsable;
        return this;
    }

    public TrackMetadataBuilder setIsPlayable(Boolean isPlayable) {
        // media3 keeps null as unset, but this stub turns null into false.
        this.isPlayable = Boolean.TRUE.equals(isPlayable);
        return this;
    }

    public TrackMetadataBuilder setArtworkData(byte[] artworkData, Integer artworkDataType) {
        this.artworkData = artworkData == null ? null : artworkData.clone();
        this.artworkDataType = artworkDataType;
        return this;
    }

    public TrackMetadataBuilder setExtras(Bundle extras) {
        this.extras = extras;
        return this;
    }

    public TrackMetadata build() {
        return new TrackMetadata(this);
    }
}
