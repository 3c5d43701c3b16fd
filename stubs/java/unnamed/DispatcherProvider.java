package unnamed;

/* Stand-in: kotlinx.coroutines Dispatchers (Default) under a renamed name. */
public final class DispatcherProvider {
    public static final WorkerDispatcher defaultDispatcher = new WorkerDispatcher();

    private DispatcherProvider() {
    }
}
