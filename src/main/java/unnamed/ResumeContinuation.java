/*
 * Resumes a suspended collect on a ViewHolderState: it stores the incoming result, sets label's
 * sign bit, calls collect again with itself, and wraps any outcome other than COROUTINE_SUSPENDED
 * in Result2.
 */
package unnamed;

public final class ResumeContinuation extends Continuation2 {

    public int label;
    public final ViewHolderState flow;
    public Object lastInput;

    public ResumeContinuation(ViewHolderState flow, Continuation2 completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.lastInput = result;
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.flow.collect(null, this);
        return outcome == ab0.COROUTINE_SUSPENDED ? outcome : new Result2(outcome);
    }
}
