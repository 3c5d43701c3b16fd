package unnamed;

/* Stand-in: kotlin.ResultKt.throwOnFailure under its obfuscated name; hands on to kotlin-stdlib, and
   also throws the failure of the renamed Result box (tn2). */
public final class f72 {
    private f72() {
    }

    public static void p(Object result) {
        if (result instanceof tn2) {
            f72.<RuntimeException>rethrow(((tn2) result).exception);
        }
        kotlin.ResultKt.throwOnFailure(result);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void rethrow(Throwable failure) throws T {
        throw (T) failure;
    }
}
