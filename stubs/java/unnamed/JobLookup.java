package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Job;

/* Stand-in: kotlinx.coroutines' job lookup in a coroutine context (coroutineContext[Job]), renamed. */
public final class JobLookup {
    private JobLookup() {
    }

    public static Job jobOf(CoroutineContext context) {
        return context.get(Job.Key);
    }
}
