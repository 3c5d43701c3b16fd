package unnamed;

/* Stand-in: Kotlin compiler intrinsics for string templates and data-class hashing, renamed. */
public final class Preconditions2 {
    private Preconditions2() {
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    /** One step of a data class's hashCode: (acc + value) * multiplier. */
    public static int hashInt(int value, int acc, int multiplier) {
        return (acc + Integer.hashCode(value)) * multiplier;
    }

    public static int hashBoolean(int acc, int multiplier, boolean value) {
        return (acc + Boolean.hashCode(value)) * multiplier;
    }
}
