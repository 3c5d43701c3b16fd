package unnamed;

import kotlinx.coroutines.flow.StateFlowKt;

/* Stand-in: kotlinx.coroutines StateFlowKt (MutableStateFlow(value)) under a renamed name. */
public class StateFlows {
    public static MutableValueFlow create(Object value) {
        return new MutableValueFlow(StateFlowKt.MutableStateFlow(value));
    }
}
