/*
 * A TimingConfig with constant values: a 300 ms duration, a 400 ms start delay, zero repeats and
 * an initial scale of 16.
 */
package unnamed;

public final class FixedAnimationSpec implements TimingConfig {
    @Override
    public final long getDurationMillis() {
        return 300L;
    }

    @Override
    public final long getStartDelayMillis() {
        return 400L;
    }

    @Override
    public final long getRepeatCount() {
        return 0L;
    }

    @Override
    public final float getInitialScale() {
        return 16.0F;
    }
}
