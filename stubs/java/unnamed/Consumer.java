package unnamed;

import kotlin.jvm.functions.Function1;

/* Stand-in: kotlin.jvm.functions.Function1 under a renamed name. */
@SuppressWarnings("rawtypes")
public interface Consumer extends Function1 {
    /** Invoke under the name some callbacks write (a class writes one of the two). */
    default Object apply(Object arg) {
        return invoke(arg);
    }

    @Override
    default Object invoke(Object arg) {
        return apply(arg);
    }

    /** Invoke, as a consumer is called. */
    default void accept(Object arg) {
        invoke(arg);
    }
}
