package unnamed;

import android.content.Context;
import android.media.session.MediaSession;
import android.os.Bundle;

/* Stand-in: support-media-compat MediaSessionCompat.MediaSessionImplApi28, renamed. */
public class SessionImplApi28 extends SessionImpl {
    public SessionImplApi28(Context context, String tag, Bundle sessionInfo) {
        super(context, tag, sessionInfo);
    }

    protected SessionImplApi28(MediaSession session) {
        super(session);
    }
}
