/*
 * Resumes a suspended TransformStep.proceed: it keeps the result, sets label's sign bit and calls
 * proceed again with itself, returning that outcome unwrapped.
 */
package unnamed;

public final class TransformContinuation extends Continuation2 {
    public int label;
    public final TransformStep transform;
    public Object lastInput;

    public TransformContinuation(TransformStep transform, TaskContinuation completion) {
        super(completion);
        this.transform = transform;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.lastInput = result;
        this.label |= Integer.MIN_VALUE;
        return this.transform.proceed(null, this);
    }
}
