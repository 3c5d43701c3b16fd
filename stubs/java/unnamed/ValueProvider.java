package unnamed;

import kotlin.jvm.functions.Function0;

/* Stand-in: kotlin.jvm.functions.Function0 under a renamed name. Its invoke is also written execute
   (FlushTask implements execute): each defaults to the other, so an implementer writes one of them. */
public interface ValueProvider extends Function0<Object> {
    @Override
    default Object invoke() {
        return execute();
    }

    default Object execute() {
        return invoke();
    }
}
