package unnamed;

import kotlin.coroutines.CoroutineContext;

/* Stand-in: kotlin.coroutines CoroutineContext.plus under a renamed name. */
public final class ContextElements {
    private ContextElements() {
    }

    public static CoroutineContext plus(JobHandle job, CoroutineContext context) {
        return job.job.plus(context);
    }
}
