/* Stand-in: kotlinx.coroutines.Job under a renamed name (isRunning is isActive). */
package unnamed

import kotlinx.coroutines.Job
import java.util.concurrent.CancellationException

class TaskJob(@JvmField val job: Job) {
    fun isRunning(): Boolean = job.isActive

    fun cancel(cause: CancellationException?) {
        job.cancel(cause)
    }
}
