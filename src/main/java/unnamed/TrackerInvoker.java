/*
 * Deferred call of TrackerContent.render. It holds every argument render needs, including the
 * state, modifier, two content transforms, style and five colours, and supplies them when combine
 * is called with a composer. flags holds the changed bits captured when the object was created.
 */
package unnamed;

public final class TrackerInvoker implements TwoArgTransform {
    public final TrackerStyle style;
    public final long firstColor;
    public final long secondColor;
    public final long thirdColor;
    public final long fourthColor;
    public final long fifthColor;
    public final TwoArgTransform primaryContent;
    public final TwoArgTransform secondaryContent;
    public final TrackerState state;
    public final Modifier modifier;
    public final int flags;

    public TrackerInvoker(TrackerState state, Modifier modifier, TwoArgTransform primaryContent, TwoArgTransform secondaryContent, TrackerStyle style, long firstColor, long secondColor, long thirdColor, long fourthColor, long fifthColor, int flags) {
        this.state = state;
        this.modifier = modifier;
        this.primaryContent = primaryContent;
        this.secondaryContent = secondaryContent;
        this.style = style;
        this.firstColor = firstColor;
        this.secondColor = secondColor;
        this.thirdColor = thirdColor;
        this.fourthColor = fourthColor;
        this.fifthColor = fifthColor;
        this.flags = flags;
    }

    @Override
    public final Object combine(Object composerArg, Object changedArg) {
        // The first argument must be the UiComposer that render draws into.
        UiComposer composer = (UiComposer) composerArg;
        ((Integer) changedArg).getClass();
        // The second argument is only cast and null-checked. render receives the captured flags
        // with bit 0 set, as updateChangedFlags(flags | 1).
        int changed = RecomposeFlags.updateChangedFlags(this.flags | 1);
        // Example: flags 6 reach render as updateChangedFlags(7).
        TrackerContent.render(this.state, this.modifier, this.primaryContent, this.secondaryContent, this.style, this.firstColor, this.secondColor, this.thirdColor, this.fourthColor, this.fifthColor, composer, changed);
        return UnitValue.INSTANCE;
    }
}
