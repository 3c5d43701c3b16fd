package unnamed;

import android.content.Context;
import android.media.session.MediaSession;
import android.os.Bundle;

/* Stand-in: support-media-compat MediaSessionCompat.MediaSessionImplApi29, renamed: passes the session info to the framework session. */
public class SessionImplApi29 extends SessionImplApi28 {
    public SessionImplApi29(Context context, String tag, Bundle sessionInfo) {
        super(new MediaSession(context, tag, sessionInfo));
    }
}
