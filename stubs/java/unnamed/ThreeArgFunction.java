package unnamed;

import kotlin.jvm.functions.Function3;

/* Stand-in: kotlin.jvm.functions.Function3, renamed; extends it so Kotlin lambdas and Java implementers meet. */
public interface ThreeArgFunction extends Function3<Object, Object, Object, Object> {
    @Override
    Object invoke(Object p1, Object p2, Object p3);
}
