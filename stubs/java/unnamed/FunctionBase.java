package unnamed;

/* Stand-in: kotlin.jvm.internal.FunctionBase (the base of Kotlin function objects) under a renamed name. */
public interface FunctionBase extends kotlin.Function<Object> {
}
