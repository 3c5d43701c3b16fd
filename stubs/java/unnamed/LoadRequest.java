package unnamed;

import android.content.Context;

/* Stand-in: media3 DefaultDataSource.Factory under a renamed name (only a legacy session token builds one). */
public final class LoadRequest {
    public final Context context;

    public LoadRequest(Context context) {
        this.context = context.getApplicationContext();
    }
}
