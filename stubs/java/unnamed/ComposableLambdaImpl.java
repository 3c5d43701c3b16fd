package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/* Stand-in: Compose runtime's ComposableLambdaImpl: holds a composable block and hands each call on
 * to it, whichever function type the caller holds this as. */
public final class ComposableLambdaImpl implements Function2<Object, Object, Object>, ThreeArgFunction {
    public final Object block;
    public final boolean tracked;
    public final int key;

    public ComposableLambdaImpl(Object block, boolean tracked, int key) {
        this.block = block;
        this.tracked = tracked;
        this.key = key;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Calls the block directly; Compose's ComposableLambdaImpl first starts a restart group
        // under key and tracks the read, which this stub never does.
        return ((Function2) block).invoke(composer, changed);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        return ((Function3) block).invoke(p1, p2, p3);
    }
}
