package unnamed;

/* Stand-in: kotlinx.coroutines CoroutineScope under its obfuscated name (ScopeHandle is one). */
public interface za0 extends kotlinx.coroutines.CoroutineScope {
}
