/*
 * Holds the saved index, iterator, receiver, result and state label of a suspended
 * IterationKt.iterateAll call.
 */
package unnamed;

import java.util.Iterator;

public final class IteratorContinuation extends Continuation2 {
    public int I$0;
    public Object $result;
    public Iterator L$0;
    public IterationTarget $this_iterator;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.$result = obj;
        // The sign bit marks this call as a resumption, so the null arguments are not used as
        // input.
        this.label |= Integer.MIN_VALUE;
        return IterationKt.iterateAll(null, null, this);
    }

    public IteratorContinuation(Continuation continuation) {
        super(continuation);
    }
}
