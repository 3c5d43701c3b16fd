package unnamed;

/* Stand-in: Compose runtime's rememberSaveable under its obfuscated name (r with a saver, p without):
   the value init gives, remembered at this position. */
public final class a62 {
    private a62() {
    }

    public static Object r(Object[] inputs, is1 saver, ou0 init, Composer composer, int changed) {
        return p(inputs, init, composer, changed);
    }

    public static Object p(Object[] inputs, ou0 init, Composer composer, int changed) {
        Object value = composer.rememberedValue();
        if (value == ComposerConstants.EMPTY) {
            value = init.b();
            composer.updateRememberedValue(value);
        }
        return value;
    }
}
