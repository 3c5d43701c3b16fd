/*
 * Each task is a suspend function that turns a song source into the absolute path of a local file.
 * ResolveTask copies into the cache's temporary folder through ModExportCoroutine.
 * NamedResolveTask downloads into the cache's online folder under the LRU lock. LoaderTask defers
 * to the playback controller with a new SongCacheManager built on the controller's context.
 */
package unnamed

import android.net.Uri
import java.io.File
import kotlinx.coroutines.CoroutineScope

/**
 * Copies a song into the cache's temporary folder and gives the file's path: kind 1 a content uri,
 * kind 2 an app asset (ModExportCoroutine labels 1 and 2 do the copying).
 */
class ResolveTask(private val cache: SongCacheManager, private val source: Any, private val kind: Int) : suspend (CoroutineScope) -> String {
    override suspend fun invoke(scope: CoroutineScope): String {
        // Only the last path part is kept: a uri whose last segment decodes to
        // "primary:Music/x.mod" gives "x.mod", a string with no '/' stays whole, and a null
        // segment gives an empty name.
        val name = (if (source is Uri) source.lastPathSegment.orEmpty() else source.toString()).substringAfterLast('/')
        val target = File(cache.tempDir, cache.buildCacheFileName(name, source.toString()))
        ModExportCoroutine(cache, source, null, kind).combine(target, null)
        return target.absolutePath
    }
}

/**
 * Gives the path of an online module in the cache, downloading it first when it is not there; every
 * use puts it first in the cache's LRU order (trimLruCache keeps the 21 latest).
 */
class NamedResolveTask(private val cache: SongCacheManager, private val name: String, private val url: String) : suspend (CoroutineScope) -> String {
    override suspend fun invoke(scope: CoroutineScope): String {
        val fileName = cache.buildCacheFileName(name, url)
        val target = File(cache.onlineDir, fileName)
        // downloadTo runs while the lock is held, so a second caller for the same file waits, then
        // finds the file present and does not download it again.
        synchronized(cache.lruTracker) {
            if (!target.isFile) {
                cache.downloadTo(url, target)
            }
            cache.trimLruCache(fileName)
        }
        return target.absolutePath
    }
}

/** Kind 2: gives the path of an archive entry (the request's) copied out through the loader's player. */
class LoaderTask(
    private val loader: TrackLoader,
    @Suppress("UNUSED_PARAMETER") uri: Uri,
    private val request: TrackRequest,
    @Suppress("UNUSED_PARAMETER") name: String,
    private val kind: Int,
) : suspend (CoroutineScope) -> String {
    /**
     * getOrThrow rethrows a failed load's exception instead of returning a path.
     */
    override suspend fun invoke(scope: CoroutineScope): String =
        loader.controller.loadFromSource(request, SongCacheManager(loader.controller.context)).getOrThrow()
}
