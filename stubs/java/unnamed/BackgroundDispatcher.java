package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/* Stand-in: kotlinx.coroutines Dispatchers.IO under a renamed name. */
public final class BackgroundDispatcher {
    public static final CoroutineDispatcher shared = Dispatchers.getIO();

    private BackgroundDispatcher() {
    }
}
