/*
 * Collects update requests for a media session into one queued message 1, then sends fresh player
 * info to the session's controllers. scheduleUpdate ANDs its flags into the pending ones, so one
 * false before delivery clears that flag for the whole batch. handleMessage refreshes session.s
 * from t and converts it through the stub's N0. It sends the result with each controller's
 * sequence and command set to that controller's callback, then resets both flags. A dead
 * controller is removed, and other remote failures are logged.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;

import androidx.media3.common.Player;

import java.util.List;

public final class MediaSessionHandler extends Handler {
    public final mr1 session;
    public boolean allowPlayback;
    public boolean allowMetadata;
    
    public MediaSessionHandler(final mr1 session, final Looper looper) {
        super(looper);
        this.allowPlayback = true;
        this.allowMetadata = true;
        this.session = session;
    }
    
    public final void scheduleUpdate(final boolean allowPlayback, final boolean allowMetadata) {
        // Example: scheduleUpdate(true, false) followed by scheduleUpdate(true, true) before
        // delivery still sends allowMetadata as false.
        this.allowPlayback &= allowPlayback;
        this.allowMetadata &= allowMetadata;
        // At most one message 1 is queued; later calls before delivery only narrow the flags.
        if (!this.hasMessages(1)) {
            this.sendEmptyMessage(1);
        }
    }
    
    @Override
    public final void handleMessage(final Message message) {
        final mr1 session = this.session;
        final fu1 stub = session.g;
        if (message.what == 1) {
            // The refreshed info is written back to session.s before it is sent, so the next
            // update builds on it.
            final PlayerInfo updated = session.s = session.s.n(session.t.S0(), session.t.O0(), session.s.k);
            final boolean allowPlayback = this.allowPlayback;
            final boolean allowMetadata = this.allowMetadata;
            final PlayerInfo playerInfo = stub.N0(updated);
            final s6 manager = stub.e;
            final List controllers = manager.z();
            for (int n = 0; n < controllers.size(); ++n) {
                final xr1 controller = (xr1) controllers.get(n);
                xr1 loggedController = null;
                xr1 removedController = null;
                try {
                    loggedController = controller;
                    removedController = controller;
                    final j12 sequencer = manager.G(controller);
                    int sequence;
                    if (sequencer != null) {
                        sequence = sequencer.c();
                    }
                    else {
                        // A controller with no sequencer that session.k rejects ends the whole
                        // loop, so controllers after it get nothing in this pass.
                        if (!session.k(controller)) {
                            break;
                        }
                        sequence = 0;
                    }
                    final PlayerInfo pending = manager.E(controller);
                    // Only controllers without pending info from E are sent an update. In this
                    // branch pending is null, so playerInfo is what reaches the callback.
                    if (pending == null) {
                        manager.D(controller);
                        final Player.Commands commands = hu1.d(manager.y(controller), session.t.p());
                        final wr1 callback = controller.d;
                        PlayerInfo info;
                        if ((info = pending) == null) {
                            info = playerInfo;
                        }
                        callback.m(sequence, info, commands, allowPlayback, allowMetadata);
                    }
                }
                catch (DeadObjectException ex) {
                    // A dead binder removes that controller from the stub's manager instead of
                    // logging.
                    stub.e.R(removedController);
                }
                catch (RemoteException cause) {
                    hm.r0("MediaSessionImpl", "Exception in " + loggedController, cause);
                }
            }
            // Both flags are reset only after every controller was handled, so the next batch
            // starts unrestricted.
            this.allowPlayback = true;
            this.allowMetadata = true;
            return;
        }
        // Any other message code is passed to ot1.d with this text.
        ot1.d(message.what, "Invalid message what=");
    }
}
