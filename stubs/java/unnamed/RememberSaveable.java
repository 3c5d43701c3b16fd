package unnamed;

/* Stand-in: Compose runtime's rememberSaveable (with a saver and without): the value init gives,
   remembered at this position. */
public final class RememberSaveable {
    private RememberSaveable() {
    }

    public static Object rememberSaveable(Object[] inputs, Saver saver, ou0 init, Composer composer, int changed) {
        return rememberSaveable(inputs, init, composer, changed);
    }

    public static Object rememberSaveable(Object[] inputs, ou0 init, Composer composer, int changed) {
        Object value = composer.rememberedValue();
        if (value == ComposerConstants.EMPTY) {
            value = init.b();
            composer.updateRememberedValue(value);
        }
        return value;
    }
}
