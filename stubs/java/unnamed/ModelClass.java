package unnamed;

/* Stand-in: kotlin.reflect.KClass (ClassReference) as view-model lookups use it. */
public final class ModelClass {
    public final Class<?> jClass;

    public ModelClass(Class<?> jClass) {
        this.jClass = jClass;
    }

    /** The class's qualified name; null for a local or anonymous class. */
    public String qualifiedName() {
        return jClass.isAnonymousClass() || jClass.isLocalClass() ? null : jClass.getCanonicalName();
    }
}
