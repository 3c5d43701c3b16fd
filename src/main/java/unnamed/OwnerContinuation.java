/*
 * Continuation frame for DataLoader.load. On resume it stores the result, sets the top bit of
 * state, and calls load again with this frame and a null first argument.
 */
package unnamed;

public final class OwnerContinuation extends SuspendFrame {
    public final DataLoader owner;
    public Object result;
    public int state;

    public OwnerContinuation(DataLoader dataLoader, Resumable completion) {
        super(completion);
        this.owner = dataLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.load(null, this);
    }
}
