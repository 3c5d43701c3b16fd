package unnamed;

/* Stand-in: kotlin.Unit under the name UnitValue. */
public final class UnitValue {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private UnitValue() {
    }
}
