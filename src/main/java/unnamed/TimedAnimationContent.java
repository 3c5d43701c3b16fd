/*
 * Composable content that, when the changed flags allow, wraps the trailing lambda and animation
 * into remembered content. It then renders an AnimationScaffold with the stored shape, lambdas and
 * timings, plus a theme color resolved through the composer.
 */
package unnamed;

public final class TimedAnimationContent implements TwoArgTransform {
    public final TwoArgTransform contentLambda;
    public final ComposableLambdaImpl animation;
    public final OutlineShape shape;
    public final long startTime;
    public final TwoArgTransform overlayLambda;
    public final long endTime;
    public final long delay;
    public final long duration;
    public final TwoArgTransform trailingLambda;

    public TimedAnimationContent(final TwoArgTransform contentLambda, final TwoArgTransform overlayLambda, final OutlineShape shape, final long startTime, final long endTime, final long delay, final long duration, final TwoArgTransform trailingLambda, final ComposableLambdaImpl animation) {
        this.contentLambda = contentLambda;
        this.overlayLambda = overlayLambda;
        this.shape = shape;
        this.startTime = startTime;
        this.endTime = endTime;
        this.delay = delay;
        this.duration = duration;
        this.trailingLambda = trailingLambda;
        this.animation = animation;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        // Accepts any boxed Number; intValue truncates it to an int before the low bits are
        // tested.
        final int intValue = ((Number)o2).intValue();
        // Runs the body when shouldExecute allows it, based on bit 0 and whether the two low bits
        // differ from 0b10; otherwise the group is skipped.
        if (composer.shouldExecute(intValue & 0x1, (intValue & 0x3) != 0x2)) {
            ContentWrapper wrapper = new ContentWrapper(this.trailingLambda, this.animation, 1);
            // A new wrapper is built on each run and handed, together with a fixed key and the
            // composer, to rememberLambda.
            ComposableLambdaImpl content = ComposeHelpers.rememberLambda(1367541877, wrapper, composer);
            // Argument order matters: startTime comes before the resolved theme color, then
            // endTime, delay and duration, with 6 as the final flags.
            AnimationScaffold.render(content, null, this.contentLambda, this.overlayLambda, this.shape, this.startTime, ThemeColors.resolve(ComposeHelpers.colorToken, composer), this.endTime, this.delay, this.duration, composer, 6);
        }
        else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
