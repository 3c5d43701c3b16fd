package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/* Stand-in: Compose's mutableStateOf for a boolean, under a renamed name; held in a kotlinx MutableStateFlow. */
public class WindowController {
    public static MutableStateFlow<Boolean> stateOf(boolean value) {
        return StateFlowKt.MutableStateFlow(value);
    }
}
