package unnamed;

import android.net.Uri;

/* Stand-in: media3 CacheBitmapLoader.BitmapLoadRequest, renamed: the last request (Uri or bytes) and its result. */
public final class CacheEntry {
    public final Uri uri;
    public final byte[] bytes;
    public final Object result;

    public CacheEntry(Uri uri, Object result) {
        this.uri = uri;
        this.bytes = null;
        this.result = result;
    }

    public CacheEntry(byte[] bytes, Object result) {
        this.uri = null;
        this.bytes = bytes;
        this.result = result;
    }

    public CacheEntry(LoadRequest request, Object result) {
        this.uri = request.bytes == null ? request.uri : null;
        this.bytes = request.bytes;
        this.result = result;
    }
}
