/* Stand-in: kotlinx.coroutines Dispatchers.IO, renamed IoScheduler.INSTANCE. */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;

public final class IoScheduler {
    public static final CoroutineContext INSTANCE = Dispatchers.getIO();

    private IoScheduler() {
    }
}
