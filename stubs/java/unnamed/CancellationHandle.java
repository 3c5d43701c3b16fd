package unnamed;

/* Stand-in: a cancellable handle of library code, renamed. */
public interface CancellationHandle {
    void cancel();
}
