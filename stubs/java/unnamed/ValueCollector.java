package unnamed;

/* Stand-in: kotlinx.coroutines.flow.FlowCollector under a renamed name; no member is called. */
public interface ValueCollector {
}
