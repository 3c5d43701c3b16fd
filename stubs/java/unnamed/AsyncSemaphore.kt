/* Stand-in: a renamed suspending semaphore; hands on to kotlinx.coroutines.sync.Semaphore. */
package unnamed

import kotlinx.coroutines.sync.Semaphore

class AsyncSemaphore(val permits: Int) {
    private val semaphore = Semaphore(permits)

    suspend fun acquire() = semaphore.acquire()

    fun release() = semaphore.release()
}
