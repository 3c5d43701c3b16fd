/* Stand-in: kotlin Reflection.getOrCreateKotlinClass (renamed ClassKeys.of). */
package unnamed;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class ClassKeys {
    private ClassKeys() {
    }

    public static KClass of(Class type) {
        return Reflection.getOrCreateKotlinClass(type);
    }
}
