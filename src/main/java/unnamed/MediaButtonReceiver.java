/*
 * Broadcast receiver whose behaviour is fixed at construction by a kind code. Kind 0 queues a
 * HostTask on the target host's executor, kind 1 calls refresh on the target, and any other kind
 * forwards a media-button key event to the controller reached through the target's session.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import java.util.Objects;

public final class MediaButtonReceiver extends BroadcastReceiver {
    /**
     * Selects the onReceive branch; each branch casts target to a different type, so kind and
     * target must be chosen together.
     */
    public final int kind;
    public final Object target;

    /** The manifest's media button receiver: the third role, on the holder of the session in use. */
    public MediaButtonReceiver() {
        this(2, MediaSessionHolder.current);
    }

    public MediaButtonReceiver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            case 0: {
                ReceiverHost host = (ReceiverHost) this.target;
                // The work is handed to the host's executor rather than being run on the thread
                // that delivered the broadcast.
                host.executor.execute(new HostTask(host, 2));
                break;
            }
            case 1:
                ((Refreshable) this.target).refresh();
                break;
            default:
                // Intents with any other action are ignored, as are media-button intents that
                // carry no key event.
                if (Objects.equals(intent.getAction(), "android.intent.action.MEDIA_BUTTON")) {
                    KeyEvent keyEvent = (KeyEvent) intent.getParcelableExtra("android.intent.extra.KEY_EVENT");
                    if (keyEvent != null) {
                        ((ControllerHolder) ((TypedBox) ((MediaSessionHolder) this.target).session.impl).first).controller.dispatchMediaButtonEvent(keyEvent);
                    }
                }
                break;
        }
    }
}
