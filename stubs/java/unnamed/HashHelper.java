package unnamed;

/* Stand-in: the string step of a Kotlin data class's hashCode, R8-outlined under a renamed name. */
public final class HashHelper {
    private HashHelper() {
    }

    public static int hashString(int acc, int multiplier, String value) {
        return (acc + (value == null ? 0 : value.hashCode())) * multiplier;
    }
}
