/*
 * Captures the full argument list for one of two rendering calls and replays it when combine is
 * invoked with a Composer and an Integer. switchId, fixed by the chosen constructor, picks the
 * target: 0 calls ContentRenderer.render with a String input and a Scope owner, and 1 calls
 * LayoutRenderer.render with a ComposeContext input and an Owner owner. input and owner are typed
 * Object so both variants can share them, and combine casts them back according to switchId. The
 * two constructors take their parameters in different orders, so arguments must match the
 * constructor actually called.
 */
package unnamed;

public final class ContentLambda implements Continuation {
    /**
     * Set to 0 by the String constructor and 1 by the ComposeContext one; combine sends any value
     * other than 0 to the second branch.
     */
    public final int switchId;
    /**
     * A String when switchId is 0 and a ComposeContext otherwise; a mismatch makes the cast in
     * combine throw ClassCastException.
     */
    public final Object input;
    public final Consumer scope;
    public final Modifier config;

    public final Shape bounds;
    /**
     * A Scope when switchId is 0 and an Owner when it is 1.
     */
    public final Object owner;
    public final Theme state;
    public final int sizeP;
    public final int sizeQ;
    public final Brush shape;
    public final Consumer fillColor;
    public final Border border;
    public final Density clip;
    public final ComposableLambdaImpl modifier;
    public final int flagsV;
    public final int flagsW;
    public final boolean flagO;

    public final boolean flagS;
    public final boolean flagT;
    public ContentLambda(String input, Consumer scope, Modifier config, boolean flagO, boolean flagS, Shape bounds, Scope channel, Theme state, boolean flagT, int sizeP, int sizeQ, Brush shape, Consumer fillColor, Border border, Density clip, ComposableLambdaImpl modifier, int flagsV, int flagsW) {
        this.switchId = 0;
        this.input = input;
        this.scope = scope;
        this.config = config;
        this.flagO = flagO;
        this.flagS = flagS;
        this.bounds = bounds;
        this.owner = channel;
        this.state = state;
        this.flagT = flagT;
        this.sizeP = sizeP;
        this.sizeQ = sizeQ;
        this.shape = shape;
        this.fillColor = fillColor;
        this.border = border;
        this.clip = clip;
        this.modifier = modifier;
        this.flagsV = flagsV;
        this.flagsW = flagsW;
    }


    public ContentLambda(ComposeContext input, Consumer scope, Modifier config, Shape bounds, Brush shape, Consumer fillColor, Border border, Density clip, boolean flagO, int sizeP, int sizeQ, Owner owner, Theme state, boolean flagS, boolean flagT, ComposableLambdaImpl modifier, int flagsV, int flagsW) {
        this.switchId = 1;
        this.input = input;
        this.scope = scope;
        this.config = config;
        this.bounds = bounds;
        this.shape = shape;
        this.fillColor = fillColor;
        this.border = border;
        this.clip = clip;
        this.flagO = flagO;
        this.sizeP = sizeP;
        this.sizeQ = sizeQ;
        this.owner = owner;
        this.state = state;
        this.flagS = flagS;
        this.flagT = flagT;
        this.modifier = modifier;
        this.flagsV = flagsV;
        this.flagsW = flagsW;
    }

    @Override
    public final Object combine(Object a, Object b) {
        switch (this.switchId) {
            case 0: {
        String str = (String) this.input;
        Scope channel = (Scope) this.owner;
        Composer composer = (Composer) a;
        ((Integer) b).intValue();
        // Both branches set the lowest bit of flagsV before adjustFlags, but this branch passes
        // flagsW unchanged.
        int updated = BitUtils.adjustFlags(this.flagsV | 1);
        ContentRenderer.render(str, this.scope, this.config, this.flagO, this.flagS, this.bounds, channel, this.state, this.flagT, this.sizeP, this.sizeQ, this.shape, this.fillColor, this.border, this.clip, this.modifier, composer, updated, this.flagsW);
                return Unit.INSTANCE;
            }
            default: {
        ComposeContext composeContext = (ComposeContext) this.input;
        Owner owner = (Owner) this.owner;
        Composer composer = (Composer) a;
        ((Integer) b).intValue();
        int updated = BitUtils.adjustFlags(this.flagsV | 1);
        // Unlike the first branch, flagsW is also run through adjustFlags here, without forcing
        // its lowest bit.
        int updatedW = BitUtils.adjustFlags(this.flagsW);
        Consumer consumer = this.scope;
        Brush brush = this.shape;
        Consumer consumer2 = this.fillColor;
        LayoutRenderer.render(composeContext, consumer, this.config, this.bounds, brush, consumer2, this.border, this.clip, this.flagO, this.sizeP, this.sizeQ, owner, this.state, this.flagS, this.flagT, this.modifier, composer, updated, updatedW);
        return Unit.INSTANCE;
            }
        }
    }
};
