package unnamed;

import java.util.List;

import kotlin.coroutines.CoroutineContext;

/*
 * Stand-in: a renamed builder that makes a value from a key and a list of items (m); R8-merged name:
 * also kotlinx coroutines' context plus (I), Compose UI's materializeModifier (B) and Compose runtime's
 * StateFlow.collectAsState (n).
 */
public interface g8 {
    Object m(Object key, List items);

    static CoroutineContext I(CoroutineContext first, CoroutineContext second) {
        return first.plus(second);
    }

    static Modifier2 B(Composer composer, Modifier2 modifier) {
        return ModifierMaterializer.merge(composer, modifier);
    }

    static State n(kotlinx.coroutines.flow.StateFlow<?> flow, Composer composer) {
        return FlowStates.collectAsState(flow, composer);
    }
}
