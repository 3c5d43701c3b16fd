/*
 * Gives the app file access whose work runs on the IO dispatcher: download and downloadTo each run
 * a continuation body once and turn its outcome into a Result. Both hand the FileSource itself to
 * that body, and displayNameFor cleans the name that files are saved under.
 */
package unnamed

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The app's file access: kind 2 serves the folders granted through the system picker, the other
 * kinds read preferences and download module files.
 */
class FileSource(@JvmField val context: Context, @JvmField val kind: Int) {
    /**
     * Lets callers pass the kind as a byte, which is widened to the same Int kind.
     */
    constructor(context: Context, marker: Byte) : this(context, marker.toInt())

    /**
     * Hands the file's download into the public Downloads folder to the system's download manager:
     * ModuleTaskContinuation's kind 1 body.
     */
    suspend fun download(url: String, name: String): Result<Unit> = withContext(Dispatchers.IO) {
        // Because the cast and getOrThrow run inside runCatching, any failure, a failed download
        // result included, comes back as a failed Result rather than a thrown exception.
        runCatching { (ModuleTaskContinuation(this@FileSource, name, url, null, 1).invokeSuspend(Unit) as Result<Unit>).getOrThrow() }
    }

    /**
     * Downloads the file into a folder the user picked (a tree Uri of the storage access framework):
     * ArchiveCacheJob's download body.
     */
    suspend fun downloadTo(url: String, name: String, folder: Uri): Result<Unit> = withContext(Dispatchers.IO) {
        // throwOnFailure rethrows a failure stored in the Outcome, so runCatching catches it.
        runCatching { Preconditions.throwOnFailure((ArchiveCacheJob(this@FileSource, name, folder, url, null).invokeSuspend(Unit) as Outcome).value) }
    }

    companion object {
        /** The file name a download is given: the name without the characters file names refuse. */
        @JvmStatic
        fun displayNameFor(source: FileSource, name: String): String =
            name.trim().replace(Regex("[\\\\/:*?\"<>|]"), "_").ifEmpty { "module" }
    }
}
