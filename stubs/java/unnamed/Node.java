package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/*
 * Stand-in: media3 MediaControllerHolder (the future MediaController.Builder.buildAsync returns)
 * under a renamed name. It completes with the controller once the controller is set (current) and
 * the session has accepted it (attached).
 */
public final class Node extends Holder {
    public final Handler handler;
    public Item current;
    public boolean attached;

    public Node(Looper looper) {
        this.handler = new Handler(looper);
    }

    public void onItem(Item item) {
        set(item);
    }

    public void schedule(Runnable listener, Executor executor) {
        addListener(listener, executor);
    }

    /** The session accepted the connection. */
    public void onAccepted() {
        attached = true;
        if (current != null) {
            onItem(current);
        }
    }

    /** The session refused the connection, or the controller was released before it connected. */
    public void onRejected() {
        setException(new SecurityException("Session rejected the connection request."));
    }
}
