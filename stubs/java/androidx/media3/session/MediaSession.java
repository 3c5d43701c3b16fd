package androidx.media3.session;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;

import androidx.media3.common.Player;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.SettableFuture;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import unnamed.ControllerHolder;
import unnamed.LegacySession;
import unnamed.MediaSessionHolder;
import unnamed.QueueItem;
import unnamed.SessionCallback;
import unnamed.SessionController;
import unnamed.SessionImpl;
import unnamed.TypedBox;
import unnamed.TypedHolder;

/*
 * Stand-in: androidx.media3.session.MediaSession (media3 is not served). Controllers of this process
 * connect to it through MediaLibraryService's binder (an in-process handoff in place of media3's
 * AIDL stubs); the session answers on its application looper, as media3's does. Its player is what
 * the connected controllers drive and read. Items a controller sets go through the callback, which
 * resolves them, to the player. As media3's legacy stub does, the session keeps a compat session (the
 * first-commit MediaSessionCompat, TypedHolder kind 0, which finds the manifest's media button
 * receiver); the receiver reaches it through MediaSessionHolder.current, and the media buttons it
 * hands on act on the player.
 */
public class MediaSession {
    private final String id;
    private final Player player;
    private final Callback callback;
    private final Handler applicationHandler;
    /** Connected controllers with their allowed commands; touched on the application looper only. */
    private final Map<ControllerInfo, Connection> connections = new LinkedHashMap<>();
    private final TypedHolder compatSession;
    private final LegacySession legacySession;
    private boolean released;

    MediaSession(Context context, String id, Player player, Callback callback) {
        this.id = id;
        this.player = player;
        this.callback = callback;
        Looper looper = Looper.myLooper();
        this.applicationHandler = new Handler(looper != null ? looper : Looper.getMainLooper());
        compatSession = new TypedHolder(context, "androidx.media3.session.id." + id, null, null, null);
        compatSession.registerCallback(new SessionCallback() {
            @Override
            public boolean onMediaButtonEvent(Intent mediaButtonEvent) {
                return handleMediaButton(mediaButtonEvent.getParcelableExtra(Intent.EXTRA_KEY_EVENT, KeyEvent.class));
            }
        }, applicationHandler);
        SessionController compatController = (SessionController) compatSession.getExtra();
        legacySession = new LegacySession(new TypedBox(0, new ControllerHolder(compatController.controller), compatSession, false));
        MediaSessionHolder.current.session = legacySession;
    }

    public final String getId() {
        return id;
    }

    public final Player getPlayer() {
        return player;
    }

    public final List<ControllerInfo> getConnectedControllers() {
        return new ArrayList<>(connections.keySet());
    }

    /** Disconnects every controller; the session answers no connection after this. */
    public final void release() {
        if (released) {
            return;
        }
        released = true;
        if (MediaSessionHolder.current.session == legacySession) {
            MediaSessionHolder.current.session = null;
        }
        ((SessionImpl) compatSession.getValue()).session.release();
        List<Connection> connected = new ArrayList<>(connections.values());
        connections.clear();
        for (Connection connection : connected) {
            connection.cb.onDisconnected();
        }
    }

    /** Asks the callback whether to accept the controller and answers through cb. */
    public final void connect(ControllerInfo controller, ControllerCb cb) {
        applicationHandler.post(() -> {
            ConnectionResult result = released ? ConnectionResult.reject() : callback.onConnect(this, controller);
            if (!result.isAccepted) {
                cb.onRejected();
                return;
            }
            connections.put(controller, new Connection(result.availableSessionCommands, cb));
            cb.onConnected(this, controller);
        });
    }

    public final void disconnect(ControllerInfo controller) {
        applicationHandler.post(() -> connections.remove(controller));
    }

    /** A custom command from a connected controller; refused when the connection does not allow it. */
    public final ListenableFuture<SessionResult> dispatchCustomCommand(ControllerInfo controller, SessionCommand command, Bundle args) {
        SettableFuture<SessionResult> result = SettableFuture.create();
        applicationHandler.post(() -> {
            Connection connection = connections.get(controller);
            if (connection == null) {
                result.set(new SessionResult(SessionResult.RESULT_ERROR_SESSION_DISCONNECTED));
            } else if (!connection.commands.contains(command)) {
                result.set(new SessionResult(SessionResult.RESULT_ERROR_PERMISSION_DENIED));
            } else {
                result.setFuture(callback.onCustomCommand(this, controller, command, args));
            }
        });
        return result;
    }

    /**
     * A controller's new items: the callback resolves them (onSetMediaItems), and the player gets what
     * it answers. A failed resolution leaves the player as it was.
     */
    public final ListenableFuture<SessionResult> setMediaItems(ControllerInfo controller, List<QueueItem> items, int startIndex, long startPositionMs) {
        return dispatch(controller, new SessionResult(SessionResult.RESULT_ERROR_SESSION_DISCONNECTED), () -> {
            ListenableFuture<SessionResult> applied = Futures.transform(callback.onSetMediaItems(this, controller, items, startIndex, startPositionMs), resolved -> {
                player.setMediaItems(resolved.mediaItems, resolved.startIndex, resolved.startPositionMs);
                return new SessionResult(SessionResult.RESULT_SUCCESS);
            }, applicationHandler::post);
            return Futures.catching(applied, Exception.class, failure -> {
                Log.w("MediaSessionImpl", "Failed to set media items", failure);
                return new SessionResult(SessionResult.RESULT_ERROR_UNKNOWN);
            }, MoreExecutors.directExecutor());
        });
    }

    /** Answers a connected controller's request on the application looper; one not connected gets disconnected. */
    final <T> ListenableFuture<T> dispatch(ControllerInfo controller, T disconnected, Supplier<ListenableFuture<T>> request) {
        SettableFuture<T> result = SettableFuture.create();
        applicationHandler.post(() -> result.setFuture(connections.containsKey(controller) ? request.get() : Futures.immediateFuture(disconnected)));
        return result;
    }

    /** media3's handling of a media button: on the key's press, play, pause, toggle, next or previous on the player. */
    final boolean handleMediaButton(KeyEvent key) {
        // Only these five keys act here. media3 also handles KEYCODE_HEADSETHOOK, stop,
        // fast-forward and rewind.
        if (key == null || key.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        switch (key.getKeyCode()) {
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                if (player.isPlaying()) {
                    player.pause();
                } else {
                    play();
                }
                return true;
            case KeyEvent.KEYCODE_MEDIA_PLAY:
                play();
                return true;
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
                player.pause();
                return true;
            case KeyEvent.KEYCODE_MEDIA_NEXT:
                player.seekToNext();
                return true;
            case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                player.seekToPrevious();
                return true;
            default:
                return false;
        }
    }

    private void play() {
        // Only the idle state is handled here. Before playing, media3 also seeks a player in
        // STATE_ENDED to its default position.
        if (player.getPlaybackState() == Player.STATE_IDLE) {
            player.prepare();
        }
        player.play();
    }

    /**
     * onAddMediaItems and onSetMediaItems are abstract in this stub. In media3, onAddMediaItems
     * defaults to a future that fails with UnsupportedOperationException. onSetMediaItems defaults
     * to resolving the items through onAddMediaItems and keeps the given start index and position.
     */
    public interface Callback {
        default ConnectionResult onConnect(MediaSession session, ControllerInfo controller) {
            return new ConnectionResult.AcceptedResultBuilder(session).build();
        }

        default ListenableFuture<SessionResult> onCustomCommand(MediaSession session, ControllerInfo controller, SessionCommand customCommand, Bundle args) {
            return Futures.immediateFuture(new SessionResult(SessionResult.RESULT_ERROR_NOT_SUPPORTED));
        }

        /** The items a controller adds, resolved into items the player can play. */
        ListenableFuture<List<QueueItem>> onAddMediaItems(MediaSession session, ControllerInfo controller, List<QueueItem> mediaItems);

        /** The items a controller sets, resolved into the player's new queue with its start. */
        ListenableFuture<MediaItemsWithStartPosition> onSetMediaItems(MediaSession session, ControllerInfo controller, List<QueueItem> mediaItems, int startIndex,
                long startPositionMs);
    }

    public static final class MediaItemsWithStartPosition {
        public final List<QueueItem> mediaItems;
        public final int startIndex;
        public final long startPositionMs;

        public MediaItemsWithStartPosition(List<QueueItem> mediaItems, int startIndex, long startPositionMs) {
            this.mediaItems = mediaItems;
            this.startIndex = startIndex;
            this.startPositionMs = startPositionMs;
        }
    }

    /** What the session tells a controller of this process (media3's IMediaController, in-process). */
    public interface ControllerCb {
        void onConnected(MediaSession session, ControllerInfo controller);

        void onRejected();

        void onDisconnected();
    }

    public static final class ControllerInfo {
        private final String packageName;
        private final int uid;
        private final Bundle connectionHints;

        ControllerInfo(String packageName, int uid, Bundle connectionHints) {
            this.packageName = packageName;
            this.uid = uid;
            this.connectionHints = new Bundle(connectionHints);
        }

        public String getPackageName() {
            return packageName;
        }

        public int getUid() {
            return uid;
        }

        public Bundle getConnectionHints() {
            return new Bundle(connectionHints);
        }
    }

    public static final class ConnectionResult {
        public final boolean isAccepted;
        public final SessionCommands availableSessionCommands;

        private ConnectionResult(boolean isAccepted, SessionCommands availableSessionCommands) {
            this.isAccepted = isAccepted;
            this.availableSessionCommands = availableSessionCommands;
        }

        public static ConnectionResult reject() {
            return new ConnectionResult(false, SessionCommands.EMPTY);
        }

        public static final class AcceptedResultBuilder {
            private SessionCommands availableSessionCommands = SessionCommands.EMPTY;

            /**
             * The session argument is ignored here, so the commands start EMPTY. media3 starts
             * from its default session commands and adds the library commands for a library
             * session.
             */
            public AcceptedResultBuilder(MediaSession session) {
            }

            public AcceptedResultBuilder setAvailableSessionCommands(SessionCommands commands) {
                this.availableSessionCommands = commands;
                return this;
            }

            public ConnectionResult build() {
                return new ConnectionResult(true, availableSessionCommands);
            }
        }
    }

    private static final class Connection {
        final SessionCommands commands;
        final ControllerCb cb;

        Connection(SessionCommands commands, ControllerCb cb) {
            this.commands = commands;
            this.cb = cb;
        }
    }
}
