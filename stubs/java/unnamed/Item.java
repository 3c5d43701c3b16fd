package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import androidx.media3.common.Player;
import androidx.media3.session.MediaLibraryService;
import androidx.media3.session.MediaSession;
import androidx.media3.session.SessionCommand;
import androidx.media3.session.SessionResult;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/*
 * Stand-in: media3 MediaController (with its MediaControllerImplBase) under a renamed name. It binds
 * to the session service and connects through the service's in-process binder; the connection
 * callback (the future) hears whether the session accepted it. Once connected it drives the session's
 * player (items, prepare, play, pause, seeks) and reads its state, in-process; its listeners hear each
 * change of the player, on the application looper. R8-merged name: also a keyed list item (key).
 */
public final class Item implements ServiceConnection, MediaSession.ControllerCb {
    private static final String TAG = "MediaController";

    public final Context context;
    public final ServiceToken token;
    public final Bundle connectionHints;
    public final PlaybackPolicy callback;
    public final Handler handler;
    public final Node connectionCallback;
    public final CachedBitmapLoader bitmapLoader;
    /** R8-merged name: a keyed item of a list elsewhere (SwitchTask2 opcode 25) reads its key here. */
    public Object key;

    private MediaSession session;
    private MediaSession.ControllerInfo controllerInfo;
    private boolean bound;
    private boolean released;
    private boolean connectionNotified;

    private Player player;
    private final Player.Listener playerListener = this::onPlayerEvents;
    private final List<Player.Listener> listeners = new CopyOnWriteArrayList<>();

    public Item(Context context, ServiceToken token, Bundle connectionHints, PlaybackPolicy listener, Looper applicationLooper, Node connectionCallback,
            CachedBitmapLoader bitmapLoader) {
        this.context = context;
        this.token = token;
        this.connectionHints = new Bundle(connectionHints);
        this.callback = listener;
        this.handler = new Handler(applicationLooper);
        this.connectionCallback = connectionCallback;
        this.bitmapLoader = bitmapLoader;
        connect();
    }

    private void connect() {
        // A legacy session token is dropped here and the controller is disposed, unlike media3,
        // whose MediaController connects to such sessions through its legacy implementation.
        if (token.impl.isLegacy()) {
            Log.w(TAG, "A legacy session is not served: " + token.impl.componentName);
            handler.post(this::dispose);
            return;
        }
        String action = token.impl.type == ServiceToken.TYPE_LIBRARY_SERVICE ? MediaLibraryService.SERVICE_INTERFACE : MediaLibraryService.SESSION_SERVICE_INTERFACE;
        Intent intent = new Intent(action).setClassName(token.impl.packageName, token.impl.serviceName);
        bound = context.bindService(intent, this, Context.BIND_AUTO_CREATE);
        if (!bound) {
            Log.w(TAG, "bind to " + token.impl.componentName + " failed");
            handler.post(this::dispose);
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // Only the in-process service stub is served and any other binder disposes the controller,
        // whereas media3 reaches a session in another process through its binder interface.
        if (!(binder instanceof MediaLibraryService.ServiceStub)) {
            Log.e(TAG, "Service interface is missing.");
            Handlers.postOrRun(handler, this::dispose);
            return;
        }
        ((MediaLibraryService.ServiceStub) binder).connect(context.getPackageName(), connectionHints, this);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        Handlers.postOrRun(handler, this::dispose);
    }

    @Override
    public void onConnected(MediaSession session, MediaSession.ControllerInfo controller) {
        Handlers.postOrRun(handler, () -> {
            if (released) {
                session.disconnect(controller);
                return;
            }
            this.session = session;
            this.controllerInfo = controller;
            this.player = session.getPlayer();
            player.addListener(playerListener);
            connectionNotified = true;
            connectionCallback.onAccepted();
        });
    }

    @Override
    public void onRejected() {
        Handlers.postOrRun(handler, this::dispose);
    }

    @Override
    public void onDisconnected() {
        Handlers.postOrRun(handler, this::dispose);
    }

    /**
     * No method here checks that it runs on the application looper, unlike media3's
     * MediaController, which throws IllegalStateException when it is called from another thread.
     */
    public boolean isConnected() {
        return session != null && !released;
    }

    public ListenableFuture<SessionResult> sendCustomCommand(SessionCommand command, Bundle args) {
        if (!isConnected()) {
            return Futures.immediateFuture(new SessionResult(SessionResult.RESULT_ERROR_SESSION_DISCONNECTED));
        }
        return session.dispatchCustomCommand(controllerInfo, command, args);
    }

    /** Hears every change of the session's player. */
    public void addListener(Player.Listener listener) {
        listeners.add(listener);
    }

    private void onPlayerEvents(Player changed) {
        Handlers.postOrRun(handler, this::notifyListeners);
    }

    private void notifyListeners() {
        if (isConnected()) {
            for (Player.Listener listener : listeners) {
                // Listeners get only onEvents with the player, unlike media3, which also calls the
                // single callbacks, such as onIsPlayingChanged, for each change.
                listener.onEvents(player);
            }
        }
    }

    public int getState() {
        return isConnected() ? player.getPlaybackState() : Player.STATE_IDLE;
    }

    public boolean isPlaying() {
        return isConnected() && player.isPlaying();
    }

    public int getMediaItemCount() {
        return isConnected() ? player.getMediaItemCount() : 0;
    }

    public QueueItem getCurrentMediaItem() {
        return isConnected() ? player.getCurrentMediaItem() : null;
    }

    public TrackMetadata getMediaMetadata() {
        return isConnected() ? player.getMediaMetadata() : new TrackMetadata(new TrackMetadataBuilder());
    }

    public long getCurrentPosition() {
        return isConnected() ? player.getCurrentPosition() : 0L;
    }

    public long getDuration() {
        return isConnected() ? player.getDuration() : Player.TIME_UNSET;
    }

    /** A negative index starts at the first item. */
    public void setMediaItems(List items, int startIndex, long startPositionMs) {
        if (!isConnected()) {
            Log.w(TAG, "The controller is not connected. Ignoring setMediaItems().");
            return;
        }
        if (startIndex >= items.size() && !items.isEmpty()) {
            throw new IndexOutOfBoundsException("startIndex " + startIndex + " of " + items.size() + " items");
        }
        player.setMediaItems((List<QueueItem>) items, startIndex, startPositionMs);
    }

    public void prepare() {
        if (isConnected()) {
            player.prepare();
        }
    }

    public void play() {
        if (isConnected()) {
            player.play();
        }
    }

    public void pause() {
        if (isConnected()) {
            player.pause();
        }
    }

    public void seekTo(long positionMs) {
        if (isConnected()) {
            player.seekTo(positionMs);
        }
    }

    public void seekToDefaultPosition(int index) {
        if (isConnected() && index >= 0 && index < player.getMediaItemCount()) {
            player.seekToDefaultPosition(index);
        }
    }

    public void seekToNext() {
        if (isConnected()) {
            player.seekToNext();
        }
    }

    public void seekToPrevious() {
        if (isConnected()) {
            player.seekToPrevious();
        }
    }

    /** Releases the controller: leaves the session and unbinds; a controller never accepted is reported rejected. */
    public void dispose() {
        if (released) {
            return;
        }
        released = true;
        if (player != null) {
            player.removeListener(playerListener);
        }
        if (session != null) {
            session.disconnect(controllerInfo);
            session = null;
        }
        if (bound) {
            bound = false;
            context.unbindService(this);
        }
        if (!connectionNotified) {
            connectionNotified = true;
            connectionCallback.onRejected();
        }
    }
}
