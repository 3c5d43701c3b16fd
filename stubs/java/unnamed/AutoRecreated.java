package unnamed;

/* Stand-in: the androidx.savedstate AutoRecreated class the registry registers for recreation, renamed. */
public final class AutoRecreated {
    public AutoRecreated() {
    }
}
