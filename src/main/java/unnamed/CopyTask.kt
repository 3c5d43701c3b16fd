package unnamed

import android.net.Uri
import android.os.ParcelFileDescriptor
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import me.zhanghai.android.libarchive.Archive

/**
 * The block TypedHolder.copyToFile runs on the IO dispatcher: extracts the entry entryName of the
 * archive behind archiveUri into file. Data goes to a sibling ".part" file first and replaces file
 * only when complete. Entry paths are compared after the holder's normalization on both sides. The
 * Outcome holds the file, or the failure.
 */
class CopyTask(
    private val holder: TypedHolder,
    private val entryName: String,
    private val file: File,
    private val archiveUri: Uri,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") label: Int,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? = Outcome(runCatching { extract() })

    private fun extract(): File {
        val wanted = TypedHolder.trimLeadingSlashes(holder, entryName)
        file.parentFile?.mkdirs()
        val part = File(file.absolutePath + ".part")
        part.delete()
        readArchive(holder, archiveUri) { archive ->
            try {
                while (true) {
                    val entry = Archive.readNextHeader(archive)
                    if (entry == 0L) {
                        throw FileNotFoundException("Archive entry not found: $entryName")
                    }
                    if (TypedHolder.trimLeadingSlashes(holder, TypedHolder.decodePathname(holder, entry)) == wanted) {
                        break
                    }
                    Archive.readDataSkip(archive)
                }
                val mode = ParcelFileDescriptor.MODE_WRITE_ONLY or ParcelFileDescriptor.MODE_CREATE or ParcelFileDescriptor.MODE_TRUNCATE
                ParcelFileDescriptor.open(part, mode).use { output -> Archive.readDataIntoFd(archive, output.fd) }
            } catch (e: Throwable) {
                part.delete()
                throw e
            }
        }
        if ((file.exists() && !file.delete()) || !part.renameTo(file)) {
            part.delete()
            throw IOException("Could not replace cache file: ${file.absolutePath}")
        }
        return file
    }
}
