package unnamed;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

/* Stand-in: kotlinx.coroutines MainDispatcherLoader (Dispatchers.Main and its immediate form) under a renamed name. */
public final class MainDispatcherHolder {
    public static final MainDispatcherHolder main = new MainDispatcherHolder(Dispatchers.getMain());

    public final MainCoroutineDispatcher dispatcher;
    public final MainCoroutineDispatcher immediate;

    private MainDispatcherHolder(MainCoroutineDispatcher dispatcher) {
        this.dispatcher = dispatcher;
        this.immediate = dispatcher.getImmediate();
    }
}
