/*
 * Trims the name, rejects a blank one, and inserts a new playlist row through the holder's
 * PlaylistDao, all inside runCatching. The caller gets a Result: success with the new id, or a
 * failure from the check, the cast or the insert.
 */
package unnamed

import java.util.UUID
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Creates a playlist under the given name, for ContextHolder.fetchName (kind 18). The result is
 * the new playlist's id, which is also its path. A blank name fails.
 */
class NameRequestTask(
    private val holder: ContextHolder,
    private val name: String,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? = runCatching {
        val trimmed = name.trim()
        require(trimmed.isNotEmpty()) { "A playlist needs a name" }
        // The id is a random UUID string, and createdAt is the current wall-clock milliseconds,
        // which getPlaylists sorts by.
        val playlist = PlaylistEntity(UUID.randomUUID().toString(), trimmed, System.currentTimeMillis())
        (holder.secondary as PlaylistDao).insertPlaylist(playlist)
        playlist.id
    }
}
