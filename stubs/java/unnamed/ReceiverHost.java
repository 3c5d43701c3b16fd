package unnamed;

import java.util.concurrent.Executor;

/* Stand-in: the owner of a broadcast receiver of library code, renamed: the executor its work runs on and the work by kind. */
public abstract class ReceiverHost {
    public final Executor executor;

    protected ReceiverHost(Executor executor) {
        this.executor = executor;
    }

    /** Runs the host's work of the given kind, on its executor. */
    public abstract void handle(int kind);
}
