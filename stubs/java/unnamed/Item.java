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

import androidx.media3.session.MediaLibraryService;
import androidx.media3.session.MediaSession;
import androidx.media3.session.SessionCommand;
import androidx.media3.session.SessionResult;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/*
 * Stand-in: media3 MediaController (with its MediaControllerImplBase) under a renamed name. It binds
 * to the session service and connects through the service's in-process binder; the connection
 * callback (the future) hears whether the session accepted it. Like media3's controller it keeps its
 * own view of the player (state, items, current index) and updates it at once on its own commands;
 * the session has no player yet, so nothing else changes that view. R8-merged name: also a keyed list
 * item (key).
 */
public final class Item implements ServiceConnection, MediaSession.ControllerCb {
    private static final String TAG = "MediaController";
    public static final int STATE_IDLE = 1;
    public static final int STATE_BUFFERING = 2;
    public static final int STATE_READY = 3;
    public static final int STATE_ENDED = 4;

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

    private int playbackState = STATE_IDLE;
    private boolean playWhenReady;
    private List<QueueItem> mediaItems = Collections.emptyList();
    private int currentIndex;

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

    public boolean isConnected() {
        return session != null && !released;
    }

    public ListenableFuture<SessionResult> sendCustomCommand(SessionCommand command, Bundle args) {
        if (!isConnected()) {
            return Futures.immediateFuture(new SessionResult(SessionResult.RESULT_ERROR_SESSION_DISCONNECTED));
        }
        return session.dispatchCustomCommand(controllerInfo, command, args);
    }

    public int getState() {
        return playbackState;
    }

    public boolean isPlaying() {
        return playbackState == STATE_READY && playWhenReady;
    }

    public int getMediaItemCount() {
        return mediaItems.size();
    }

    public void seekToDefaultPosition(int index) {
        if (index >= 0 && index < mediaItems.size()) {
            currentIndex = index;
        }
    }

    public void play() {
        playWhenReady = true;
    }

    public QueueItem getCurrentMediaItem() {
        return mediaItems.isEmpty() ? null : mediaItems.get(currentIndex);
    }

    /** A negative index starts at the first item; the start position is the session's business. */
    public void setMediaItems(List items, int startIndex, long startPositionMs) {
        if (!isConnected()) {
            Log.w(TAG, "The controller is not connected. Ignoring setMediaItems().");
            return;
        }
        List<QueueItem> newItems = new ArrayList<>((List<QueueItem>) items);
        if (startIndex >= newItems.size() && !newItems.isEmpty()) {
            throw new IndexOutOfBoundsException("startIndex " + startIndex + " of " + newItems.size() + " items");
        }
        mediaItems = newItems;
        currentIndex = Math.max(startIndex, 0);
        if (playbackState != STATE_IDLE) {
            playbackState = newItems.isEmpty() ? STATE_ENDED : STATE_BUFFERING;
        }
    }

    public void prepare() {
        if (!isConnected()) {
            Log.w(TAG, "The controller is not connected. Ignoring prepare().");
            return;
        }
        if (playbackState == STATE_IDLE) {
            playbackState = mediaItems.isEmpty() ? STATE_ENDED : STATE_BUFFERING;
        }
    }

    /** Releases the controller: leaves the session and unbinds; a controller never accepted is reported rejected. */
    public void dispose() {
        if (released) {
            return;
        }
        released = true;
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
