package unnamed;

/* Stand-in: a renamed pending operation that SwitchTask kind 0 runs before it releases a count. */
public interface PendingOperation {
    void run();
}
