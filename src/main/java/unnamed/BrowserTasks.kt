/*
 * Declares the browser model that a playback action drives, its playlist and empty-list values,
 * and AddTrackTask, a coroutine body that hands a playlist id and an optional track to that
 * model's addTrack.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/*
 * The browser model of another version as PlaybackLoopAction kinds 1 and 2 use it (a screen no job
 * of this version reaches; nothing makes one): sorting its request, its playlists, the empty item
 * list and the task that adds a track to a playlist.
 */
abstract class BrowserModel : BaseViewModel() {
    abstract fun sortBy(request: Request, field: SortField)

    abstract suspend fun addTrack(playlistId: String, track: String?)
}

class Playlist(@JvmField val id: String)

object EmptyItems

class AddTrackTask(private val model: BrowserModel, private val playlistId: String, private val track: String?, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    /**
     * Returns addTrack's own result, and any failure from addTrack propagates to the launching
     * scope.
     */
    override suspend fun invoke(scope: CoroutineScope) = model.addTrack(playlistId, track)
}
