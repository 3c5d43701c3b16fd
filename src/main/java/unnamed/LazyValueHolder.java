/*
 * A ValueSource backed by a lazily computed value from an Action. The scope context passed to
 * getValue is ignored.
 */
package unnamed;

public final class LazyValueHolder implements ValueSource {
    public final LazyBox valueHolder;

    public LazyValueHolder(Action observable) {
        this.valueHolder = Lazies.lazy(observable);
    }

    @Override
    public final Object getValue(ScopeContext context) {
        return this.valueHolder.getValue();
    }
}
