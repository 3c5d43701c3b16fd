package androidx.media3.session;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Process;

import androidx.media3.common.Player;

import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.ListenableFuture;

import unnamed.QueueItem;

/*
 * Stand-in: androidx.media3.session.MediaLibraryService (media3 is not served). Binding with either
 * media3 service action returns a binder that connects controllers of this process to the session
 * that onGetSession gives; the legacy MediaBrowserService binding is not served. Its session answers
 * a connected browser's library requests through the callback.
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

    /** A browser's options for a library request (media3's LibraryParams); none is read here. */
    public static final class LibraryParams {
    }

    public static class MediaLibrarySession extends MediaSession {
        private final Callback callback;

        MediaLibrarySession(Context context, String id, Player player, Callback callback) {
            super(context, id, player, callback);
            this.callback = callback;
        }

        public ListenableFuture<LibraryResult<QueueItem>> getLibraryRoot(ControllerInfo browser, LibraryParams params) {
            return dispatch(browser, LibraryResult.ofError(SessionResult.RESULT_ERROR_SESSION_DISCONNECTED), () -> callback.onGetLibraryRoot(this, browser, params));
        }

        /** One page (from 0) of pageSize children of the parent. */
        public ListenableFuture<LibraryResult<ImmutableList<QueueItem>>> getChildren(ControllerInfo browser, String parentId, int page, int pageSize, LibraryParams params) {
            // page and pageSize reach the callback unchecked. media3's MediaBrowser.getChildren
            // throws IllegalArgumentException for an empty parent id, a negative page or a
            // pageSize under one.
            return dispatch(browser, LibraryResult.ofError(SessionResult.RESULT_ERROR_SESSION_DISCONNECTED),
                    () -> callback.onGetChildren(this, browser, parentId, page, pageSize, params));
        }

        public ListenableFuture<LibraryResult<QueueItem>> getItem(ControllerInfo browser, String mediaId) {
            return dispatch(browser, LibraryResult.ofError(SessionResult.RESULT_ERROR_SESSION_DISCONNECTED), () -> callback.onGetItem(this, browser, mediaId));
        }

        /**
         * These three methods are abstract here. media3 gives them default bodies that answer
         * RESULT_ERROR_NOT_SUPPORTED.
         */
        public interface Callback extends MediaSession.Callback {
            ListenableFuture<LibraryResult<QueueItem>> onGetLibraryRoot(MediaLibrarySession session, ControllerInfo browser, LibraryParams params);

            ListenableFuture<LibraryResult<ImmutableList<QueueItem>>> onGetChildren(MediaLibrarySession session, ControllerInfo browser, String parentId, int page,
                    int pageSize, LibraryParams params);

            ListenableFuture<LibraryResult<QueueItem>> onGetItem(MediaLibrarySession session, ControllerInfo browser, String mediaId);
        }

        public static final class Builder {
            private final Context context;
            private final Player player;
            private final Callback callback;
            private String id = "";

            public Builder(MediaLibraryService service, Player player, Callback callback) {
                this.context = service;
                this.player = player;
                this.callback = callback;
            }

            public Builder setId(String id) {
                this.id = id;
                return this;
            }

            /**
             * Any id is accepted here, even one already in use. media3 throws
             * IllegalStateException when a session with the same id already exists in the process.
             */
            public MediaLibrarySession build() {
                return new MediaLibrarySession(context, id, player, callback);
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
