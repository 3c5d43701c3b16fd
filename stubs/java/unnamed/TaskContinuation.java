package unnamed;

/* Stand-in: kotlin.coroutines.Continuation under a renamed name, as SuspendTask's blocks hand it on. */
public interface TaskContinuation {
}
