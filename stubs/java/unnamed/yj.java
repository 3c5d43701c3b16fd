package unnamed;

/* Stand-in: kotlin.collections CollectionsKt under its obfuscated name: V throwIndexOverflow, v
   createListBuilder, l build. */
public final class yj {
    private yj() {
    }

    public static void V() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    public static zh1 v() {
        return new zh1();
    }

    public static zh1 l(zh1 builder) {
        return builder;
    }
}
