/*
 * Scroll state built around be0. The constructor creates o92 holders for the offset, two counts
 * and a maximum starting at Integer.MAX_VALUE. It hands an xf2 delta callback bound to this to
 * be0, then derives two Boolean states through m22.i from ns2 lambdas. Of the ct2 methods, a and c
 * read those derived states, while b, d and e delegate to scrollMutex.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScrollableMutatorState implements ct2
{
    public final be0 scrollMutex;
    public final o92 scrollOffset;
    public final o92 inProgressCount;
    public final o92 pendingCount;
    public final DerivedState isScrollingState;
    public final DerivedState canScrollForwardState;
    public final py1 mutatorMutex;
    public float lastDelta;
    public final o92 maxValue;
    public static final Saver DEFAULT_SPRING;
    
    static {
        final mr2 save = new mr2(19);
        final nr2 restore = new nr2(8);
        DEFAULT_SPRING = new Saver(22, save, restore);
    }
    
    public ScrollableMutatorState(final int initial) {
        this.scrollOffset = new o92(initial);
        this.inProgressCount = new o92(0);
        this.pendingCount = new o92(0);
        this.mutatorMutex = new py1();
        this.maxValue = new o92(Integer.MAX_VALUE);
        final xf2 onDelta = new xf2(7, this);
        this.scrollMutex = new be0(onDelta);
        this.canScrollForwardState = m22.i(new ns2(this, 0));
        this.isScrollingState = m22.i(new ns2(this, 1));
    }
    
    @Override
    public final boolean a() {
        // The derived value is unboxed from Boolean, so the ns2 lambda behind it must yield a
        // non-null Boolean.
        return (Boolean) this.isScrollingState.getValue();
    }
    
    @Override
    public final boolean b() {
        return this.scrollMutex.b();
    }
    
    @Override
    public final boolean c() {
        return (Boolean) this.canScrollForwardState.getValue();
    }
    
    @Override
    public final Object d(final qz1 priority, final Function2 block, final r90 continuation) {
        final Object result = this.scrollMutex.d(priority, block, continuation);
        // A suspended call passes COROUTINE_SUSPENDED through. A finished call returns Unit.INSTANCE
        // whatever scrollMutex.d returned.
        if (result == ab0.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
    
    @Override
    public final float e(final float n) {
        // Returns whatever scrollMutex.e gives for the delta n, unchanged.
        return this.scrollMutex.e(n);
    }
}
