package unnamed;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.coroutines.EmptyCoroutineContext;

/* Stand-in: Compose runtime's StateFlow.collectAsState, renamed: a state that follows the flow while
   it stays in the composition; a new value recomposes the readers. */
public final class FlowStates {
    private FlowStates() {
    }

    public static MutableValue collectAsState(StateFlow<?> flow, Composer composer) {
        composer.startReplaceGroup(-1439883919);
        boolean flowChanged = composer.changed(flow);
        Object state = composer.rememberedValue();
        if (flowChanged || state == ComposerConstants.EMPTY) {
            state = new MutableValue(flow.getValue());
            composer.updateRememberedValue(state);
        }
        Object job = composer.rememberedValue();
        if (flowChanged || job == ComposerConstants.EMPTY) {
            if (job instanceof kotlinx.coroutines.Job) {
                ((kotlinx.coroutines.Job) job).cancel(null);
            }
            MutableValue target = (MutableValue) state;
            // Collection runs in a scope of its own and stops only when the flow changes;
            // Compose's collectAsState stops collecting once the state leaves the composition.
            job = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().getImmediate()), EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.UNDISPATCHED, (scope, continuation) -> flow.collect((FlowCollector<Object>) (value, c) -> {
                        target.setValue(value);
                        return kotlin.Unit.INSTANCE;
                    }, continuation));
            composer.updateRememberedValue(job);
        }
        composer.endReplaceGroup();
        return (MutableValue) state;
    }
}
