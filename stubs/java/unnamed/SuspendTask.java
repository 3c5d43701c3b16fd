package unnamed;

import kotlin.coroutines.Continuation;

/* Stand-in: a suspend function reference's target (a suspend member taking no argument), renamed. */
public interface SuspendTask {
    Object execute(Continuation continuation);
}
