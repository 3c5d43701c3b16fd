/*
 * Runs playlist work as a coroutine body chosen by kind; any kind other than 6 throws
 * IllegalStateException at once, outside the Result wrapping.
 */
package unnamed

import android.net.Uri
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Merged suspend tasks chosen by kind. Kind 6 adds a file to a playlist for ContextHolder
 * fetchTriple (kind 18): true when added, false when the file was in the playlist already. A
 * playlist that is gone fails. A blank display name takes the file name from the uri.
 */
class CoroutineTask(
    private val owner: Any?,
    private val first: String,
    private val second: String,
    private val third: String,
    completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        // runCatching turns a missing playlist or a DAO failure into a failed Result instead of a
        // thrown exception.
        6 -> runCatching {
            val dao = (owner as ContextHolder).secondary as PlaylistDao
            val path = first
            val fileUri = second
            if (dao.getPlaylist(path) == null) {
                throw NoSuchElementException("No playlist $path")
            }
            val name = third.trim().ifEmpty {
                Uri.parse(fileUri).lastPathSegment?.substringAfterLast('/') ?: fileUri
            }
            dao.addItem(path, fileUri, name, System.currentTimeMillis())
        }
        else -> throw IllegalStateException("No task of kind $kind")
    }
}
