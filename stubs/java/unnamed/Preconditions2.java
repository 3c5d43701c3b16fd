package unnamed;

/* Stand-in: Kotlin compiler intrinsics for string templates and data-class hashing, renamed. */
public final class Preconditions2 {
    private Preconditions2() {
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }
}
