package unnamed;

import android.content.Context;
import android.media.session.MediaController;
import android.media.session.MediaSession;

/* Stand-in: support-media-compat MediaControllerCompat, renamed: a framework MediaController on the session's token. */
public final class SessionController {
    public final MediaController controller;

    public SessionController(Context context, MediaSession.Token token) {
        this.controller = new MediaController(context, token);
    }
}
