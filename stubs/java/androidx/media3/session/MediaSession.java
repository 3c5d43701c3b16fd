package androidx.media3.session;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.media3.common.Player;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/*
 * Stand-in: androidx.media3.session.MediaSession (media3 is not served). Controllers of this process
 * connect to it through MediaLibraryService's binder (an in-process handoff in place of media3's
 * AIDL stubs); the session answers on its application looper, as media3's does. Its player is what
 * the connected controllers drive and read.
 */
public class MediaSession {
    private final String id;
    private final Player player;
    private final Callback callback;
    private final Handler applicationHandler;
    /** Connected controllers with their allowed commands; touched on the application looper only. */
    private final Map<ControllerInfo, Connection> connections = new LinkedHashMap<>();
    private boolean released;

    MediaSession(String id, Player player, Callback callback) {
        this.id = id;
        this.player = player;
        this.callback = callback;
        Looper looper = Looper.myLooper();
        this.applicationHandler = new Handler(looper != null ? looper : Looper.getMainLooper());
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

    public interface Callback {
        default ConnectionResult onConnect(MediaSession session, ControllerInfo controller) {
            return new ConnectionResult.AcceptedResultBuilder(session).build();
        }

        default ListenableFuture<SessionResult> onCustomCommand(MediaSession session, ControllerInfo controller, SessionCommand customCommand, Bundle args) {
            return Futures.immediateFuture(new SessionResult(SessionResult.RESULT_ERROR_NOT_SUPPORTED));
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
