/*
 * A suspend job whose work is chosen by the kind given at construction, and invoke dispatches on
 * it. Kind 8 wraps its work in runCatching, so a failed delete comes back as a failed Result,
 * while any other kind throws IllegalStateException outside runCatching and the exception reaches
 * the caller.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Merged suspend jobs chosen by kind. Kind 8 deletes a playlist and its files for ContextHolder
 * fetchValue (kind 18); a playlist that is gone fails.
 */
class BlockJob(
    private val first: Any?,
    private val second: Any?,
    completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        8 -> runCatching {
            val path = first as String
            val dao = (second as ContextHolder).secondary as PlaylistDao
            // A count of 0 means no playlist row was removed, and the thrown exception becomes the
            // Result's failure.
            if (dao.deletePlaylist(path) == 0) {
                throw NoSuchElementException("No playlist $path")
            }
            Unit
        }
        else -> throw IllegalStateException("No job of kind $kind")
    }
}
