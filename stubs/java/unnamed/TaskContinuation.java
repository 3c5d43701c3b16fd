package unnamed;

/* Stand-in: kotlin.coroutines.Continuation as the compiled suspend lambdas name it, renamed. */
public interface TaskContinuation {
}
