package unnamed;

import android.os.Handler;
import android.os.Looper;

/* Stand-in: support-media-compat MediaSessionCompat.Callback.CallbackHandler, renamed: the handler a callback's messages run on. */
public final class CallbackHandler extends Handler {
    public final SessionCallback callback;

    public CallbackHandler(SessionCallback callback, Looper looper) {
        super(looper);
        this.callback = callback;
    }
}
