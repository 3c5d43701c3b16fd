package unnamed;

/* Stand-in: kotlin.jvm.internal.Intrinsics under its obfuscated name: areEqual (i) and the lateinit
   failure (J). */
public final class m91 {
    private m91() {
    }

    public static boolean i(Object first, Object second) {
        return java.util.Objects.equals(first, second);
    }

    public static void J(String name) {
        throw new kotlin.UninitializedPropertyAccessException("lateinit property " + name + " has not been initialized");
    }
}
