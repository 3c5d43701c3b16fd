package unnamed;

/* Stand-in: kotlinx.coroutines CoroutineScope under a renamed name (ScopeHandle is one). */
public interface TaskScope extends kotlinx.coroutines.CoroutineScope {
}
