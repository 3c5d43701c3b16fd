package unnamed;

import android.content.Context;
import android.net.Uri;

/* Stand-in, an R8-merged name: media3 DefaultDataSource.Factory (only a legacy session token builds
   one), and media3 MediaMetadata's artwork fields as a bitmap loader reads them. */
public class LoadRequest {
    public Context context;
    public Uri uri;
    public byte[] bytes;

    public LoadRequest() {
    }

    public LoadRequest(Context context) {
        this.context = context.getApplicationContext();
    }
}
