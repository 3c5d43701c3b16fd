package unnamed;

import android.content.Context;
import android.media.session.MediaSession;
import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteCallbackList;

/* Stand-in: support-media-compat MediaSessionCompat.MediaSessionImplApi21, renamed: a framework MediaSession and the state the compat session keeps beside it. */
public class SessionImpl {
    public final Object lock = new Object();
    public final MediaSession session;
    public final MediaSession.Token token;
    public final RemoteCallbackList<IInterface> controllerCallbacks = new RemoteCallbackList<>();
    public SessionCallback callback;
    public PlaybackStateData playbackState;

    /**
     * The framework session here gets only the context and tag, as the library's API 21 session
     * also builds it without sessionInfo.
     */
    public SessionImpl(Context context, String tag, Bundle sessionInfo) {
        this(new MediaSession(context, tag));
    }

    protected SessionImpl(MediaSession session) {
        this.session = session;
        this.token = session.getSessionToken();
    }
}
