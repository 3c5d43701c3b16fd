package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Job;

/* Stand-in: kotlinx.coroutines context keys under a renamed name (jobKey is Job.Key). */
public final class Context2 {
    public static final CoroutineContext.Key<Job> jobKey = Job.Key;

    private Context2() {
    }
}
