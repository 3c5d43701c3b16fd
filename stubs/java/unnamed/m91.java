package unnamed;

/* Stand-in: kotlin.jvm.internal.Intrinsics.areEqual under its obfuscated name. */
public final class m91 {
    private m91() {
    }

    public static boolean i(Object first, Object second) {
        return java.util.Objects.equals(first, second);
    }
}
