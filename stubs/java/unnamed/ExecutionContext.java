package unnamed;

import kotlin.coroutines.CoroutineContext;

/* Stand-in: kotlin.coroutines.CoroutineContext as seen by FusibleFlow.fuse, under a renamed name. */
public interface ExecutionContext extends CoroutineContext {
}
