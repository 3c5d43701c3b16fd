package unnamed;

import kotlin.coroutines.Continuation;

/* Stand-in: Kotlin's SuspendLambda under a renamed name: a suspend block of the given arity whose
   create binds its input to a fresh copy and whose invokeSuspend runs the body. Also a suspend
   function reference's target (a suspend member taking no argument), run by execute. */
public abstract class SuspendTask implements TaskContinuation {
    public final TaskContinuation completion;

    protected SuspendTask(int arity, TaskContinuation completion) {
        this.completion = completion;
    }

    public abstract TaskContinuation create(TaskContinuation completion, Object input);

    public abstract Object invokeSuspend(Object result);

    public Object execute(Continuation continuation) {
        return ((SuspendTask) create(completion, null)).invokeSuspend(UnitResult.INSTANCE);
    }
}
