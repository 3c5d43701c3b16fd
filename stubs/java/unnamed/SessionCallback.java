package unnamed;

import android.content.Intent;
import android.media.session.MediaSession;
import android.os.Handler;

import java.lang.ref.WeakReference;

/*
 * Stand-in: support-media-compat MediaSessionCompat.Callback, renamed: the framework callback it
 * registers (handing media button events on) and the session it is bound to.
 */
public abstract class SessionCallback {
    public final Object lock = new Object();
    public final MediaSession.Callback callbackFwk = new MediaSession.Callback() {
        @Override
        public boolean onMediaButtonEvent(Intent mediaButtonIntent) {
            return SessionCallback.this.onMediaButtonEvent(mediaButtonIntent);
        }
    };
    public WeakReference<SessionImpl> sessionImpl;
    public Handler handler;

    /** A media button's intent from the framework session; true when it was handled. */
    public boolean onMediaButtonEvent(Intent mediaButtonEvent) {
        // This stub always returns false, whereas MediaSessionCompat's default acts on play, pause
        // and skip keys itself.
        return false;
    }
}
