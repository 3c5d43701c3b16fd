package unnamed;

/* Stand-in: kotlin.Unit as the compiled suspend lambdas name it, renamed. */
public final class UnitResult {
    public static final UnitResult INSTANCE = new UnitResult();

    private UnitResult() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
