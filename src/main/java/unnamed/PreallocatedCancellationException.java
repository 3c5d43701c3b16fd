/*
 * A CancellationException whose fillInStackTrace does not walk the stack. It installs a shared
 * stack trace chosen by `kind`, which makes creating and throwing it cheap.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public abstract class PreallocatedCancellationException extends CancellationException {
    public final int kind;

    public PreallocatedCancellationException(int i, String str) {
        super(str);
        this.kind = i;
    }

    // Uses a shared stack trace instead of capturing a new one.
    @Override
    public final Throwable fillInStackTrace() {
        // Kind 0 takes the CoroutineScopes trace and kind 1 the StateFlows trace; any other value
        // takes the ObjectUtils trace.
        switch (kind) {
            case 0:
                setStackTrace(CoroutineScopes.EMPTY_STACK_TRACE);
                return this;
            case 1:
                setStackTrace(StateFlows.EMPTY_STACK_TRACE);
                return this;
            default:
                setStackTrace(ObjectUtils.EMPTY_STACK_TRACE);
                return this;
        }
    }
}
