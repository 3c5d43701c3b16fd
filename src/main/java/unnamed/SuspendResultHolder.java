/*
 * Continuation frame for SuspendingTask.execute. On resume it stores the incoming result, flags
 * label, and calls execute again with null and itself as the continuation.
 */
package unnamed;

public final class SuspendResultHolder extends ContinuationImpl {

    public Object result;
    public int label;
    public final SuspendingTask owner;

    public SuspendResultHolder(final SuspendingTask owner, final Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        // The sign bit marks this call as a resumption.
        label |= Integer.MIN_VALUE;
        return owner.execute(null, this);
    }
}
