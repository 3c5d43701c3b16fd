/*
 * Turns a Stop array into a two-argument function. It passes the scope, a flag that is true only
 * for mode 0, the stops and the fraction as a float to Flags.build.
 */
package unnamed;

public final class OffsetPlacementFunction extends LambdaBase implements TwoArgTransform {
    public final int mode;
    public final Stop[] stops;

    public OffsetPlacementFunction(Stop[] func, int mode) {
        super(2);
        this.mode = mode;
        this.stops = func;
    }

    @Override
    public final Object combine(Object scope, Object fraction) {
        int i = this.mode;
        Stop[] func = this.stops;
        switch (i) {
            case 0:
                // The fraction can be any Number. For example, an Integer 1 becomes 1.0f before it
                // is passed on.
                return Flags.build((ScrollableStateBase) scope, true, func, ((Number) fraction).floatValue());
            default:
                return Flags.build((ScrollableStateBase) scope, false, func, ((Number) fraction).floatValue());
        }
    }
}
