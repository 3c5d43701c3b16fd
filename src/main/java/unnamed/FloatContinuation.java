/*
 * Holds the saved floats, target, spec, result and state label of a suspended
 * NodeUpdater.runAnimation call.
 */
package unnamed;

public final class FloatContinuation extends Continuation2 {
    public float F$0;
    public float F$1;
    public MotionTarget L$0;
    public MotionSpec L$1;
    public Object $result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.$result = obj;
        // The sign bit flags re-entry as a resumption, so the arguments passed are null and zero.
        this.label |= Integer.MIN_VALUE;
        return NodeUpdater.runAnimation(null, 0, 0, null, null, null, this);
    }

    public FloatContinuation(Continuation continuation) {
        super(continuation);
    }
}
