package unnamed;

import java.util.Collections;
import java.util.List;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/* Stand-in: renamed Kotlin library helpers (kotlinx.coroutines stateIn; kotlin buildList's createListBuilder/build). */
public final class UiHelpers {
    private UiHelpers() {
    }

    public static ReadOnlyValueFlow launchDeferred(Flow flow, ScopeHandle scope, SharingPolicy policy, Object initialValue) {
        return new ReadOnlyValueFlow(FlowKt.stateIn(flow, scope, policy.started, initialValue));
    }

    public static PartsBuilder createDefaultPool() {
        return new PartsBuilder();
    }

    public static List finishBuilder(PartsBuilder builder) {
        return Collections.unmodifiableList(builder);
    }
}
