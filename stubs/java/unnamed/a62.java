package unnamed;

import kotlin.jvm.functions.Function0;

/* Stand-in: Compose runtime's rememberSaveable under its obfuscated name (r with a saver, p without):
   the value init gives, remembered at this position. */
public final class a62 {
    private a62() {
    }

    public static Object r(Object[] inputs, is1 saver, Function0 init, u30 composer, int changed) {
        return p(inputs, init, composer, changed);
    }

    public static Object p(Object[] inputs, Function0 init, u30 composer, int changed) {
        Object value = composer.N();
        if (value == o30.a) {
            value = init.invoke();
            composer.i0(value);
        }
        return value;
    }
}
