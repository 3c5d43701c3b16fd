package unnamed;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

/* Stand-in: renamed static helpers (kotlinx.coroutines Job(), media3 Assertions.checkArgument). */
public final class Utils {
    private Utils() {
    }

    public static JobHandle createJob() {
        return new JobHandle(JobKt.Job((Job) null));
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}
