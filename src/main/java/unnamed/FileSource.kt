package unnamed

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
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

    /** Downloads the file into a folder the user picked (a tree Uri of the storage access framework). */
    suspend fun downloadTo(url: String, name: String, folder: Uri): Result<Uri> = withContext(Dispatchers.IO) {
        runCatching {
            val parent = DocumentsContract.buildDocumentUriUsingTree(folder, DocumentsContract.getTreeDocumentId(folder))
            val target = DocumentsContract.createDocument(context.contentResolver, parent, "application/octet-stream", name)
                ?: throw IllegalStateException("Could not create $name")
            context.contentResolver.openOutputStream(target)!!.use { copyFrom(url, it) }
            target
        }
    }

    private fun copyFrom(url: String, out: OutputStream) {
        URL(url).openStream().use { it.copyTo(out) }
    }

    companion object {
        /** The name a download is saved under: the given name with path and reserved characters as '_'. */
        @JvmStatic
        fun fileNameFor(source: FileSource, name: String): String = name.trim().replace(Regex("[\\\\/:*?\"<>|]"), "_")
    }
}
