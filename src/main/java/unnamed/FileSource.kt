package unnamed

import android.content.Context
import android.net.Uri
import android.os.Environment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.OutputStream
import java.net.URL

/**
 * The app's file access: kind 2 serves the folders granted through the system picker, the other
 * kinds read preferences and download module files.
 */
class FileSource(@JvmField val context: Context, @JvmField val kind: Int) {
    constructor(context: Context, marker: Byte) : this(context, marker.toInt())

    /** Downloads the file into the public Downloads folder under the given name. */
    suspend fun download(url: String, name: String): Result<File> = withContext(Dispatchers.IO) {
        runCatching {
            val folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            folder.mkdirs()
            val file = File(folder, name)
            file.outputStream().use { copyFrom(url, it) }
            file
        }
    }

    /**
     * Downloads the file into a folder the user picked (a tree Uri of the storage access framework):
     * ArchiveCacheJob's download body.
     */
    suspend fun downloadTo(url: String, name: String, folder: Uri): Result<Unit> = withContext(Dispatchers.IO) {
        runCatching { f72.p((ArchiveCacheJob(this@FileSource, name, folder, url, null).t(mk3.a) as Outcome).value) }
    }

    private fun copyFrom(url: String, out: OutputStream) {
        URL(url).openStream().use { it.copyTo(out) }
    }

    companion object {
        /** The file name a download is given: the name without the characters file names refuse. */
        @JvmStatic
        fun displayNameFor(source: FileSource, name: String): String =
            name.trim().replace(Regex("[\\\\/:*?\"<>|]"), "_").ifEmpty { "module" }
    }
}
