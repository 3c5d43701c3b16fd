package unnamed;

/* Stand-in: kotlin's NoWhenBranchMatchedException throw under its obfuscated name. */
public final class el0 {
    private el0() {
    }

    public static void d() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
