package unnamed;

/* Stand-in: shared default values of library code under a renamed name. */
public final class Defaults {
    /** The marker a holder starts with before its first value. */
    public static final Object initial = new Object();

    private Defaults() {
    }
}
