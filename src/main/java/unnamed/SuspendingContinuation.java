package unnamed;

public final class SuspendingContinuation extends Continuation2 {

    /**
     * The value to be resumed.
     */
    public Object value;

    /**
     * The current state of this continuation.
     */
    public int state;

    /**
     * The suspending body this continuation resumes.
     */
    public final SuspendBody delegate;

    /**
     * Creates a new instance with the given [context] and [delegate].
     */
    public SuspendingContinuation(SuspendBody delegate, Continuation context) {
        super(context);
        this.delegate = delegate;
    }

    /**
     * Stores the [result] and resumes the suspending body.
     */
    @Override
    public final Object resumeWith(Object result) {
        this.value = result;
        // Sets the sign bit of state before re-entering the body with this continuation. The body
        // is invoked with 0.
        this.state |= 0x80000000;
        return delegate.invoke(0, this);
    }
}
