package unnamed;

import android.media.session.MediaSession;
import android.os.Handler;

import java.lang.ref.WeakReference;

/* Stand-in: support-media-compat MediaSessionCompat.Callback, renamed: the framework callback it registers and the session it is bound to. */
public abstract class SessionCallback {
    public final Object lock = new Object();
    public final MediaSession.Callback callbackFwk = new MediaSession.Callback() {
    };
    public WeakReference<SessionImpl> sessionImpl;
    public Handler handler;
}
