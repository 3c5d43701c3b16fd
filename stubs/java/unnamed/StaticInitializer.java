package unnamed;

/* Stand-in: a class of library code built once for its static setup, renamed; it holds no state. */
public final class StaticInitializer {
    public StaticInitializer() {
    }
}
