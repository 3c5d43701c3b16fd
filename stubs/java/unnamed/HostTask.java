package unnamed;

/* Stand-in: an R8-merged Runnable of library code, renamed: runs its host's work of one kind. */
public final class HostTask implements Runnable {
    public final ReceiverHost host;
    public final int kind;

    public HostTask(ReceiverHost host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void run() {
        host.handle(kind);
    }
}
