package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/* Stand-in: kotlinx.coroutines.flow.StateFlowKt (MutableStateFlow(value)) under a renamed name. */
public final class StateFlows {
    private StateFlows() {
    }

    public static MutableStateFlow<Object> create(Object value) {
        return StateFlowKt.MutableStateFlow(value);
    }
}
