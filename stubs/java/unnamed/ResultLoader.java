package unnamed;

import android.net.Uri;

/* Stand-in: media3 BitmapLoader, renamed: loads a result for metadata, bytes or a Uri. */
public interface ResultLoader {
    LoadResult loadCached(LoadRequest request);

    LoadResult loadBytes(byte[] data);

    LoadResult loadUri(Uri uri);
}
