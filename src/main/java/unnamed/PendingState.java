/*
 * A mutable holder that groups a value, its source transform, its config, target and holder, and
 * three flags.
 */
package unnamed;

public final class PendingState {
    public Object value;
    public TwoArgTransform source;
    public StateConfig config;
    public boolean dirty;
    public boolean ready;
    public StateTarget target;
    public StateHolder holder;
    public boolean visible;
}
