package unnamed;

/* Stand-in: androidx.core Preconditions checks under a renamed name. */
public final class Checks {
    private Checks() {
    }

    public static <T> T requireNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
