package unnamed

import android.content.Context
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/*
 * Compile only: the types ModExportCoroutine's labels 1 to 4 name, so that its label 0 (extracting an
 * archive entry) is in the build. Those labels belong to other jobs (the song cache and keeping the
 * screen on to playback, the playlist sync to the module info panel), which nothing on this branch
 * starts; SongCacheManager.kt and PlaylistSyncJob.kt stay in build-excludes.txt, and these
 * declarations give way to them when they come into the build.
 */
class SongCacheManager(@JvmField val context: Context) {
    companion object {
        @JvmStatic
        fun moveIntoPlace(source: File, destination: File): Unit = throw UnsupportedOperationException("The song cache is not in this build")
    }
}

class PlaylistSyncJob(host: ComposeHost, info: ModuleInfo, completion: Continuation<*>?, kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit = throw UnsupportedOperationException("The playlist sync is not in this build")
}

interface ComposeHost

interface ModuleInfo

interface StateSource {
    fun getState(): Int
}

interface StateHost : StateSource

interface ObservableValue {
    fun getValue(): Any?
}
