package androidx.media3.session;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

import androidx.media3.common.Player;

import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.util.List;

import unnamed.QueueItem;
import unnamed.ServiceToken;

/*
 * Stand-in: androidx.media3.session.MediaBrowser (media3 is not served): the controller an outside app
 * (a car, a watch, a system media browser) browses a library service with and plays from. It binds to
 * the service of its token (media3's SessionToken, unnamed.ServiceToken here) and connects through the
 * service's binder in-process (media3's AIDL between apps is not served); its requests go to the
 * session and its callback, and prepare and play to the session's player. setMediaItems answers with
 * the session's result.
 */
public final class MediaBrowser implements ServiceConnection, MediaSession.ControllerCb {
    private final Context context;
    private final SettableFuture<MediaBrowser> connection = SettableFuture.create();
    private MediaLibraryService.MediaLibrarySession session;
    private MediaSession.ControllerInfo controller;

    private MediaBrowser(Context context) {
        this.context = context;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        ((MediaLibraryService.ServiceStub) binder).connect(context.getPackageName(), Bundle.EMPTY, this);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        onDisconnected();
    }

    @Override
    public void onConnected(MediaSession session, MediaSession.ControllerInfo controller) {
        this.session = (MediaLibraryService.MediaLibrarySession) session;
        this.controller = controller;
        connection.set(this);
    }

    @Override
    public void onRejected() {
        connection.setException(new SecurityException("Session rejected the connection request."));
    }

    @Override
    public void onDisconnected() {
        session = null;
    }

    /**
     * session stays null until onConnected and again after onDisconnected, so these calls throw
     * NullPointerException then. media3's MediaBrowser answers a browser that is not connected
     * with RESULT_ERROR_SESSION_DISCONNECTED.
     */
    public ListenableFuture<LibraryResult<QueueItem>> getLibraryRoot(MediaLibraryService.LibraryParams params) {
        return session.getLibraryRoot(controller, params);
    }

    public ListenableFuture<LibraryResult<ImmutableList<QueueItem>>> getChildren(String parentId, int page, int pageSize, MediaLibraryService.LibraryParams params) {
        return session.getChildren(controller, parentId, page, pageSize, params);
    }

    public ListenableFuture<LibraryResult<QueueItem>> getItem(String mediaId) {
        return session.getItem(controller, mediaId);
    }

    /** New items, from the first, resolved by the session's callback. */
    public ListenableFuture<SessionResult> setMediaItems(List<QueueItem> items) {
        // media3's setMediaItems is a void Player method, while this stub returns the session's
        // result future.
        return session.setMediaItems(controller, items, -1, Player.TIME_UNSET);
    }

    /**
     * Without a session this throws. media3 logs and ignores prepare and play on a browser that is
     * not connected.
     */
    public void prepare() {
        session.getPlayer().prepare();
    }

    public void play() {
        session.getPlayer().play();
    }

    public static final class Builder {
        private final Context context;
        private final ServiceToken token;

        public Builder(Context context, ServiceToken token) {
            this.context = context;
            this.token = token;
        }

        public ListenableFuture<MediaBrowser> buildAsync() {
            MediaBrowser browser = new MediaBrowser(context);
            Intent intent = new Intent(MediaLibraryService.SERVICE_INTERFACE).setClassName(token.impl.packageName, token.impl.serviceName);
            context.bindService(intent, browser, Context.BIND_AUTO_CREATE);
            return browser.connection;
        }
    }
}
