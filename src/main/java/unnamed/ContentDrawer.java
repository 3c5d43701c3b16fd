/*
 * Holds every argument for one CoroutineScopes.LabeledIcon call and replays it when combine is
 * invoked with a Composer and an Integer. All fields are fixed at construction, so each call
 * passes the same values and only the composer can differ.
 */
package unnamed;

public final class ContentDrawer implements Continuation {
    public final Spec drawScope;
    public final String text;
    public final ValueProvider startSpec;
    public final ValueProvider endSpec;
    public final float fraction;
    public final long duration;
    public final Easing easing;
    public final int flagN;
    public final int flagO;
    public ContentDrawer(Spec drawScope, String text, ValueProvider startSpec, ValueProvider endSpec,
                        float fraction, long duration, Easing easing, int flagN, int flagO) {
        this.drawScope = drawScope;
        this.text = text;
        this.startSpec = startSpec;
        this.endSpec = endSpec;
        this.fraction = fraction;
        this.duration = duration;
        this.easing = easing;
        this.flagN = flagN;
        this.flagO = flagO;
    }

    @Override
    public final Object combine(Object a, Object b) {
        Composer composer = (Composer) a;
        ((Integer) b).intValue();
        // The lowest bit of flagN is set before BitUtils.adjustFlags rewrites it, while flagO is
        // passed on unchanged; the Integer argument is unboxed and ignored.
        int updated = BitUtils.adjustFlags(this.flagN | 1);
        CoroutineScopes.LabeledIcon(this.drawScope, this.text, this.startSpec, this.endSpec, this.fraction, this.duration, this.easing, composer, updated, this.flagO);
        return Unit.INSTANCE;
    }
}
