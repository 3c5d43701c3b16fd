package unnamed;

/* Stand-in: kotlinx.coroutines CoroutineScope as the compiled suspend lambdas name it, renamed. */
public interface TaskScope extends kotlinx.coroutines.CoroutineScope {
}
