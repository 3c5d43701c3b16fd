/*
 * Runs one of two playlist edits on the holder's PlaylistDao inside runCatching, so any failure
 * comes back as a failed Result. The private constructor stores kind, the playlist id as path, and
 * value as either the new name (kind 0) or the file URI (kind 1). The public constructors are told
 * apart by where the holder stands in their argument lists.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Two playlist tasks of ContextHolder kind 18, told apart by the constructor: (holder, path, name)
 * renames a playlist (fetchPair), (fileUri, holder, path) removes a file from it (fetchPairAlt).
 */
class PairRequestTask private constructor(
    private val kind: Int,
    private val holder: ContextHolder,
    private val path: String,
    private val value: String
) : suspend (CoroutineScope) -> Any? {

    constructor(holder: ContextHolder, path: String, name: String, completion: Continuation<*>?) : this(0, holder, path, name)

    constructor(fileUri: String, holder: ContextHolder, path: String, completion: Continuation<*>?) : this(1, holder, path, fileUri)

    override suspend fun invoke(scope: CoroutineScope): Any? = runCatching {
        // A secondary that is not a PlaylistDao throws ClassCastException, which runCatching turns
        // into a failure.
        val dao = holder.secondary as PlaylistDao
        when (kind) {
            0 -> {
                // A blank name fails; so does a playlist that is gone.
                val trimmed = value.trim()
                require(trimmed.isNotEmpty()) { "A playlist needs a name" }
                // Zero changed rows means no playlist has this id. A rename to the same name still
                // counts 1, because SQLite counts every row the WHERE matched.
                if (dao.renamePlaylist(path, trimmed) == 0) {
                    throw NoSuchElementException("No playlist $path")
                }
                // A successful rename carries Unit.
                Unit
            }
            // true when the file was in the playlist and is removed now
            else -> dao.removeItem(path, value) > 0
        }
    }
}
