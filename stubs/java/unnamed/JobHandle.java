package unnamed;

import kotlinx.coroutines.CompletableJob;

/* Stand-in: a kotlinx.coroutines Job (JobImpl) under a renamed name; holds the real job. */
public final class JobHandle {
    public final CompletableJob job;

    public JobHandle(CompletableJob job) {
        this.job = job;
    }
}
