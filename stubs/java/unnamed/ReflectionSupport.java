/* Stand-in: kotlin.jvm.internal Reflection (getOrCreateKotlinClass, typeOf, setUpperBounds, typeOf with an argument), renamed; hands on to kotlin-stdlib. */
package unnamed;

import java.util.Collections;

import kotlin.jvm.internal.Reflection;

public final class ReflectionSupport {
    private ReflectionSupport() {
    }

    public static Object classOf(Class<?> type) {
        return Reflection.getOrCreateKotlinClass(type);
    }

    public static Object typeOf(Class<?> type) {
        return Reflection.typeOf(type);
    }

    public static void setUpperBound(TypeParameterDescriptor parameter, Object bound) {
        parameter.upperBound = bound;
    }

    public static TypeReference typeOfWithArgument(Class<?> type, TypeArgument argument) {
        return new TypeReference(classOf(type), Collections.singletonList(argument), 0);
    }
}
