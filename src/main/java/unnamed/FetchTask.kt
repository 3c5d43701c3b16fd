/*
 * Lists the file entries of an archive behind a content Uri. FetchTask's body walks every header
 * through readArchive, which owns the file descriptor and the libarchive handle for exactly the
 * length of the walk, and wraps the list or the failure in an Outcome.
 */
package unnamed

import android.content.Context
import android.net.Uri
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import me.zhanghai.android.libarchive.Archive
import me.zhanghai.android.libarchive.ArchiveEntry

/**
 * The block TypedHolder.fetchUri runs on the IO dispatcher: opens the archive behind uri through
 * the holder's context and lists its files. Folder entries are left out, since a listing derives
 * folders from the file paths. Any failure, including a file that is no archive, comes back as a
 * failed Result inside the Outcome.
 */
class FetchTask(
    private val holder: TypedHolder,
    private val uri: Uri,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? = Outcome(runCatching { listEntries() })

    private fun listEntries(): List<ArchiveItem> = readArchive(holder, uri) { archive ->
        val items = ArrayList<ArchiveItem>()
        while (true) {
            // readNextHeader gives 0 once no header is left, which ends the walk.
            val entry = Archive.readNextHeader(archive)
            if (entry == 0L) {
                break
            }
            // Decodes the entry's path and strips leading slashes, so "/mods/a.mod" is listed as
            // "mods/a.mod".
            val path = TypedHolder.trimLeadingSlashes(holder, TypedHolder.decodePathname(holder, entry))
            // Keeps only real files: a directory entry, an empty path or a path ending in '/' such
            // as "mods/" is skipped.
            if (ArchiveEntry.filetype(entry) != ArchiveEntry.AE_IFDIR && path.isNotEmpty() && !path.endsWith('/')) {
                // The size is null when the archive records none.
                items.add(ArchiveItem(path, if (ArchiveEntry.sizeIsSet(entry)) ArchiveEntry.size(entry) else null))
            }
            // Skipping the entry's data moves the reader on to the next header, and it runs for
            // every entry, kept or not.
            Archive.readDataSkip(archive)
        }
        items
    }
}

/** Opens the archive behind uri through the holder's context, hands it to block, and frees it. */
internal fun <T> readArchive(holder: TypedHolder, uri: Uri, block: (Long) -> T): T {
    // openFileDescriptor may return null; that becomes an IOException, which FetchTask's
    // runCatching returns as a failure.
    val descriptor = (holder.value as Context).contentResolver.openFileDescriptor(uri, "r")
        ?: throw IOException("Could not open archive: $uri")
    descriptor.use {
        val archive = Archive.readNew()
        try {
            Archive.readSupportFilterAll(archive)
            Archive.readSupportFormatAll(archive)
            // 8192 is the block size in which libarchive reads from the descriptor.
            Archive.readOpenFd(archive, descriptor.fd, 8192L)
            return block(archive)
        } finally {
            Archive.readFree(archive)
        }
    }
}
