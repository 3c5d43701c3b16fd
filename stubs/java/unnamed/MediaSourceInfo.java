/* Stand-in: a renamed media source description (bytes or a uri). */
package unnamed;

import android.net.Uri;

public final class MediaSourceInfo {
    public final byte[] bytes;
    public final Uri uri;

    public MediaSourceInfo(byte[] bytes, Uri uri) {
        this.bytes = bytes;
        this.uri = uri;
    }
}
