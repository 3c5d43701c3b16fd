package unnamed;

import kotlin.jvm.functions.Function0;

/* Stand-in: Compose runtime's rememberSaveable (with a saver and without): the value init gives,
   remembered at this position. */
public final class RememberSaveable {
    private RememberSaveable() {
    }

    public static Object rememberSaveable(Object[] inputs, Saver saver, Function0 init, Composer composer, int changed) {
        return rememberSaveable(inputs, init, composer, changed);
    }

    /**
     * Ignores inputs and saves nothing; Compose re-runs init when the inputs change.
     */
    public static Object rememberSaveable(Object[] inputs, Function0 init, Composer composer, int changed) {
        Object value = composer.rememberedValue();
        if (value == ComposerConstants.EMPTY) {
            value = init.invoke();
            composer.updateRememberedValue(value);
        }
        return value;
    }
}
