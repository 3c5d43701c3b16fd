package android.support.v4.media;

import android.media.MediaDescription;
import android.os.Parcel;
import android.os.Parcelable;

/* Stand-in: android.support.v4.media.MediaBrowserCompat (androidx.media, not served on Maven Central); only MediaItem. */
public final class MediaBrowserCompat {
    private MediaBrowserCompat() {
    }

    /** A browsable or playable item: flags and a framework media description. */
    public static final class MediaItem implements Parcelable {
        public static final Parcelable.Creator<MediaItem> CREATOR = new Parcelable.Creator<MediaItem>() {
            @Override
            public MediaItem createFromParcel(Parcel in) {
                return new MediaItem(in.readInt(), MediaDescription.CREATOR.createFromParcel(in));
            }

            @Override
            public MediaItem[] newArray(int size) {
                return new MediaItem[size];
            }
        };

        public final int flags;
        public final MediaDescription description;

        /**
         * This stub keeps any description, even null. The support library's MediaItem rejects a
         * null description or an empty media id with IllegalArgumentException.
         */
        public MediaItem(int flags, MediaDescription description) {
            this.flags = flags;
            this.description = description;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int parcelFlags) {
            out.writeInt(flags);
            description.writeToParcel(out, parcelFlags);
        }
    }
}
