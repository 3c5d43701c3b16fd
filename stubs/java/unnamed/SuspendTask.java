package unnamed;

import kotlin.coroutines.Continuation;

/*
 * Stand-in, an R8-merged name: kotlin's SuspendLambda (the base of compiled suspend lambdas: create
 * binds the input, invokeSuspend runs the body; they are TaskContinuations) and a suspend member
 * reference's target (execute, a suspend member taking no argument), renamed.
 */
public abstract class SuspendTask implements TaskContinuation {
    public final int arity;
    public final TaskContinuation completion;

    protected SuspendTask(int arity, TaskContinuation completion) {
        this.arity = arity;
        this.completion = completion;
    }

    public abstract TaskContinuation create(TaskContinuation completion, Object input);

    public abstract Object invokeSuspend(Object result);

    /** Runs the body with no input. */
    public Object execute(Continuation continuation) {
        return ((SuspendTask) create(null, null)).invokeSuspend(UnitResult.INSTANCE);
    }
}
