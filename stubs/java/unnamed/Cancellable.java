package unnamed;

/* Stand-in: a renamed cancellable handle (a coroutine job is one: CancellableJob). */
public interface Cancellable {
    void cancel();
}
