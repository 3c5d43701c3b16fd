package unnamed;

/* Stand-in: a cancellable handle (kotlinx DisposableHandle-like), renamed. */
public abstract class CancellableTask {
    public abstract void cancel();
}
