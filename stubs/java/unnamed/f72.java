package unnamed;

/* Stand-in: kotlin.ResultKt.throwOnFailure under its obfuscated name; hands on to kotlin-stdlib. */
public final class f72 {
    private f72() {
    }

    public static void p(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
