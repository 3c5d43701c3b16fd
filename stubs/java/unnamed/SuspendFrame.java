package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/*
 * Stand-in: kotlin's ContinuationImpl (the frame of a compiled suspend function), renamed: resumeStep
 * is its invokeSuspend. Hands on to the real one.
 */
public abstract class SuspendFrame extends ContinuationImpl {
    protected SuspendFrame(Continuation<Object> completion) {
        super(completion);
    }

    public abstract Object resumeStep(Object result);

    @Override
    protected final Object invokeSuspend(Object result) {
        return resumeStep(result);
    }
}
