/*
 * Captures five arguments plus a changed value. When invoked with a Composer, it calls one of
 * three composable functions chosen by kind: kind 0 calls UiHelpers.SortOptions, kind 1 calls
 * ListSection.render, and any other kind calls LayoutHelpers.layout. Each branch casts the stored
 * arguments back to the types its target expects, so a caller must store them in the order that
 * kind uses.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ArgumentCapturingLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    /**
     * Passed to the target after bit 0x1 is set and the result goes through j42.A.
     */
    public final int changed;
    
    /**
     * The parameter names are shifted against the fields: arg2 to arg5 go into arg1 to arg4, and n
     * becomes changed.
     */
    public ArgumentCapturingLambda(final Object arg0, final Object arg2, final Object arg3, final Object arg4, final Object arg5, final int n, final int kind) {
        this.kind = kind;
        this.arg0 = arg0;
        this.arg1 = arg2;
        this.arg2 = arg3;
        this.arg3 = arg4;
        this.arg4 = arg5;
        this.changed = n;
    }
    
    @Override
    public final Object g(final Object o, final Object o2) {
        // o is passed on as the Composer argument; o2 is unused.
        switch (this.kind) {
            default: {
                final LayoutNode3 layoutNode3 = (LayoutNode3)this.arg0;
                final MeasurePolicy measurePolicy = (MeasurePolicy)this.arg1;
                final Animation animation = (Animation)this.arg4;
                // In this branch arg2 and arg3 are passed on as plain Objects, while only the
                // node, the policy and the animation are cast.
                LayoutHelpers.layout(layoutNode3, measurePolicy, this.arg2, this.arg3, animation, (Composer)o, j42.A(this.changed | 0x1));
                break;
            }
            case 0: {
                final SortState sortState = (SortState)this.arg0;
                final Action action = (Action)this.arg1;
                final Action action2 = (Action)this.arg2;
                final Action action3 = (Action)this.arg3;
                final Modifier modifier2 = (Modifier)this.arg4;
                UiHelpers.SortOptions(sortState, action, action2, action3, modifier2, (Composer)o, j42.A(this.changed | 0x1));
                break;
            }
            case 1: {
                final ListState listState = (ListState)this.arg0;
                final ListConfig listConfig = (ListConfig)this.arg1;
                final ListContent listContent = (ListContent)this.arg2;
                final ListAction listAction = (ListAction)this.arg3;
                final ComposableLambdaImpl layout2 = (ComposableLambdaImpl)this.arg4;
                ListSection.render(listState, listConfig, listContent, listAction, layout2, (Composer)o, j42.A(this.changed | 0x1));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
