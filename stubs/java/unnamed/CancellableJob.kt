package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalForInheritanceCoroutinesApi
import kotlinx.coroutines.Job

/*
 * Stand-in: kotlinx.coroutines Job under a renamed name; delegates the job members to the wrapped
 * real job (Kotlin for the delegation), while as a context element it stands for itself, so a
 * context holding it gives it back under Job's key. onCompletion is Job.invokeOnCompletion.
 */
@OptIn(InternalForInheritanceCoroutinesApi::class)
class CancellableJob(private val job: Job) : Job by job, Cancellable {
    /** Job.cancel() as Java callers call it (the Kotlin one is hidden from them). */
    override fun cancel() = job.cancel(null)

    fun onCompletion(handler: (Throwable?) -> Unit): DisposableHandle = job.invokeOnCompletion(handler)

    override val key: CoroutineContext.Key<*> get() = Job

    @Suppress("UNCHECKED_CAST")
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? = if (key == Job) this as E else null

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R = operation(initial, this)

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext = if (key == Job) EmptyCoroutineContext else this

    override fun plus(context: CoroutineContext): CoroutineContext = super<Job>.plus(context)

    override fun toString(): String = job.toString()
}
