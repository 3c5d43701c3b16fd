package unnamed;

/* Stand-in: a Kotlin string template (prefix + value), renamed. */
public final class TextHelpers {
    private TextHelpers() {
    }

    public static String prefixed(String value, String prefix) {
        return prefix + value;
    }
}
