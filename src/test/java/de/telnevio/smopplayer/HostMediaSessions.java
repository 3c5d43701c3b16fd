/*
 * Connects framework media controllers to sessions in the same process. Session records a session
 * in sessions when its callback is set, then lets the real setCallback run. On
 * dispatchMediaButtonEvent, Controller looks the session up by its token and calls the session's
 * own media button dispatch with a media button intent. The session's callback then receives the
 * key on its handler. A session is found only after setCallback has run for it.
 */
package de.telnevio.smopplayer;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.Intent;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.os.Handler;
import android.os.Process;
import android.view.KeyEvent;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowMediaController;
import org.robolectric.shadows.ShadowMediaSession;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * The host's part of framework media sessions under Robolectric (robolectric.properties names both
 * shadows for the tests and the launcher): what the system's media session service does and
 * Robolectric's does not, hand a media button that a controller dispatches to the controller's
 * session, whose callback hears it on its handler.
 */
public final class HostMediaSessions {
    /** The sessions with a callback, by their token (a controller holds the session's own token). */
    static final Map<MediaSession.Token, MediaSession> sessions = Collections.synchronizedMap(new IdentityHashMap<>());

    /**
     * No instances; the class only groups the two shadows and the shared map.
     */
    private HostMediaSessions() {
    }

    @Implements(MediaSession.class)
    public static class Session extends ShadowMediaSession {
        @RealObject
        private MediaSession session;

        @Implementation
        protected void setCallback(MediaSession.Callback callback, Handler handler) {
            // Registered before the real call and keyed by the token object itself, so the
            // identity map finds it only through that same token instance.
            sessions.put(session.getSessionToken(), session);
            // The direct call reaches the framework's own setCallback instead of this shadow, so
            // the callback and handler are still installed.
            reflector(SessionReflector.class, session).setCallback(callback, handler);
        }
    }

    @Implements(MediaController.class)
    public static class Controller extends ShadowMediaController {
        @RealObject
        private MediaController controller;

        @Implementation
        protected boolean dispatchMediaButtonEvent(KeyEvent keyEvent) {
            // For a controller whose session never set a callback, this reports false and sends
            // nothing.
            MediaSession session = sessions.get(controller.getSessionToken());
            if (session == null) {
                return false;
            }
            // The key event travels as the intent's EXTRA_KEY_EVENT, the form a media button
            // intent has.
            Intent intent = new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, keyEvent);
            // The caller is reported as this process, under the controller's package name.
            reflector(SessionReflector.class, session).dispatchMediaButton(
                    new MediaSessionManager.RemoteUserInfo(controller.getPackageName(), Process.myPid(), Process.myUid()), intent);
            return true;
        }
    }

    /**
     * Reaches MediaSession's own members from the shadows; setCallback is marked to call the real
     * method and skip the shadow.
     */
    @ForType(MediaSession.class)
    interface SessionReflector {
        @Direct
        void setCallback(MediaSession.Callback callback, Handler handler);

        void dispatchMediaButton(MediaSessionManager.RemoteUserInfo info, Intent intent);
    }
}
