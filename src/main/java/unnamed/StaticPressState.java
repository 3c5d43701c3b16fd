/*
 * Press state that never animates and always returns the PressValue given at construction.
 */
package unnamed;

public final class StaticPressState implements PressState {
    public final PressValue delegate;

    public StaticPressState(PressValue delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean isAnimating() {
        return false;
    }

    @Override
    public final PressValue getValue() {
        return delegate;
    }
}
