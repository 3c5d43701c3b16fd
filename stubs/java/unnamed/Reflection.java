package unnamed;

/* Stand-in: kotlin.jvm.internal.Reflection (getOrCreateKotlinClass), renamed. */
public final class Reflection {
    private Reflection() {
    }

    public static ModelClass classOf(Class<?> jClass) {
        return new ModelClass(jClass);
    }
}
