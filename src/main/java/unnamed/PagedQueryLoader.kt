/*
 * Turns a media library browse id into a list of items, cuts out one page and completes a settable
 * future with the result. load always completes the future, either with that page or with an error
 * code. loads accepts root, queue or an id with the browser prefix, and gives -3 for anything
 * else.
 */
package unnamed

import androidx.media3.session.LibraryResult
import androidx.media3.session.MediaLibraryService
import com.google.common.collect.ImmutableList
import com.google.common.util.concurrent.SettableFuture
import kotlin.coroutines.cancellation.CancellationException

class PagedQueryLoader(
    private val source: String,
    private val repo: BrowseHelper,
    private val page: Int,
    private val size: Int,
    private val filter: MediaLibraryService.LibraryParams?,
    private val callback: SettableFuture<LibraryResult<ImmutableList<QueueItem>>>
) {
    suspend fun load() {
        // runCatching also catches CancellationException, so the future is completed before the
        // cancellation is rethrown.
        val result = runCatching { loads() }
        if (result.isSuccess) {
            callback.set(result.getOrThrow())
        }
        // Any failure in loads is reported to the callback as code -1; a cancelled load then ends
        // cancelled.
        if (result.exceptionOrNull() != null) {
            callback.set(LibraryResult.ofError(-1))
            (result.exceptionOrNull() as? CancellationException)?.let { throw it }
        }
    }
    
    private suspend fun loads(): LibraryResult<ImmutableList<QueueItem>> {
        val rawItems = when {
            source == "root" -> repo.loadHomeItems()
            source == "queue" -> repo.getQueueItems()
            source.startsWith("browser|") -> {
                // An id with the browser prefix that parseBrowserId cannot parse also gives -3.
                val (parentId, parent) = repo.parseBrowserId(source) ?: return LibraryResult.ofError(-3)
                repo.loadChildren(parentId, parent)
            }
            else -> return LibraryResult.ofError(-3)
        }
        val items = rawItems.paginate(page, size)
        return LibraryResult.ofItemList(items, filter)
    }

    // Returns the requested page; an empty list stays empty, invalid paging returns everything.
    private fun <T> List<T>.paginate(page: Int, size: Int): List<T> {
        if (isEmpty()) return emptyList()
        if (page < 0 || size <= 0) return this
        // For 25 items with page 2 and size 10, start is 20 and end is min(30, 25) = 25, giving
        // items 20 to 24; page 3 would start at 30 and give an empty list.
        val startIndex = page * size
        return if (startIndex < this.size) {
            subList(startIndex, (startIndex + size).coerceAtMost(this.size))
        } else emptyList()
    }
}
