package unnamed;

import android.net.Uri;

/* Stand-in: media3 MediaMetadata's artwork fields as a bitmap loader reads them, renamed. */
public class LoadRequest {
    public Uri uri;
    public byte[] bytes;
}
