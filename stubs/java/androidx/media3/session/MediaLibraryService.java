package androidx.media3.session;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Process;

import androidx.media3.common.Player;

/*
 * Stand-in: androidx.media3.session.MediaLibraryService (media3 is not served). Binding with either
 * media3 service action returns a binder that connects controllers of this process to the session
 * that onGetSession gives; the legacy MediaBrowserService binding is not served.
 */
public abstract class MediaLibraryService extends Service {
    public static final String SERVICE_INTERFACE = "androidx.media3.session.MediaLibraryService";
    /** MediaSessionService.SERVICE_INTERFACE. */
    public static final String SESSION_SERVICE_INTERFACE = "androidx.media3.session.MediaSessionService";

    private final ServiceStub stub = new ServiceStub(this);

    public abstract MediaLibrarySession onGetSession(MediaSession.ControllerInfo controllerInfo);

    @Override
    public IBinder onBind(Intent intent) {
        String action = intent != null ? intent.getAction() : null;
        if (SERVICE_INTERFACE.equals(action) || SESSION_SERVICE_INTERFACE.equals(action)) {
            return stub;
        }
        return null;
    }

    public static class MediaLibrarySession extends MediaSession {
        MediaLibrarySession(String id, Player player, Callback callback) {
            super(id, player, callback);
        }

        public interface Callback extends MediaSession.Callback {
        }

        public static final class Builder {
            private final Player player;
            private final Callback callback;
            private String id = "";

            public Builder(MediaLibraryService service, Player player, Callback callback) {
                this.player = player;
                this.callback = callback;
            }

            public Builder setId(String id) {
                this.id = id;
                return this;
            }

            public MediaLibrarySession build() {
                return new MediaLibrarySession(id, player, callback);
            }
        }
    }

    /** The service's binder (media3's MediaSessionServiceStub), for controllers in this process. */
    public static final class ServiceStub extends Binder {
        private final MediaLibraryService service;
        private final Handler handler = new Handler(Looper.getMainLooper());

        ServiceStub(MediaLibraryService service) {
            this.service = service;
        }

        /** Hands the controller to the session of onGetSession, or rejects it when there is none. */
        public void connect(String packageName, Bundle connectionHints, MediaSession.ControllerCb cb) {
            MediaSession.ControllerInfo controller = new MediaSession.ControllerInfo(packageName, Process.myUid(), connectionHints);
            handler.post(() -> {
                MediaSession session = service.onGetSession(controller);
                if (session == null) {
                    cb.onRejected();
                } else {
                    session.connect(controller, cb);
                }
            });
        }
    }
}
