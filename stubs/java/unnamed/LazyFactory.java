/* Stand-in: kotlin LazyKt.lazy(mode, initializer), renamed; the mode enums carry kotlin's LazyThreadSafetyMode names. */
package unnamed;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

public final class LazyFactory {
    private LazyFactory() {
    }

    public static LazyRef create(Enum<?> mode, Function0<?> initializer) {
        return new LazyRef(LazyKt.lazy(LazyThreadSafetyMode.valueOf(mode.name()), (Function0<Object>) initializer));
    }
}
