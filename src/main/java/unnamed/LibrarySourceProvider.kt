/*
 * Serves as three media sources in one class, picked by a fixed id: "local" browses directory
 * trees granted through the Storage Access Framework, "playlist" lists playlists and their files,
 * and "zip" lists the entries inside an archive. Every override branches on that id and casts the
 * untyped dataSource back to the holder type its constructor took. Browsing alternates between
 * createSession, which turns an entry into a SourceResultImpl naming the next location, and
 * fetchPage, which hands that location to the matching lister. getSessionState offers action ids
 * for an entry and execute maps the same ids to action objects, so the two must stay in step.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import android.provider.OpenableColumns
import androidx.documentfile.provider.DocumentFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import de.telnevio.smopplayer.R

/**
 * Private so that only the overloads below can pair an id with a dataSource; the casts in
 * listZipEntries, listPersistedRoots and the playlist listers rely on that pairing and would throw
 * ClassCastException otherwise.
 */
class LibrarySourceProvider private constructor(
    private val _id: String,
    private val context: Context,
    private val dataSource: Any
) : MediaSource {
    /**
     * The overload chosen by the dataSource's static type fixes the id, e.g. a TypedHolder always
     * yields "zip".
     */
    constructor(context: Context, dataSource: FileSource) : this("local", context, dataSource)
    constructor(context: Context, dataSource: ContextHolder) : this("playlist", context, dataSource)
    constructor(context: Context, dataSource: TypedHolder) : this("zip", context, dataSource)

    override fun getId() = _id
    override fun getPolicy() = ScrollMode.SCROLLING

    /**
     * Any id other than "local" or "playlist" falls into the zip branch, here and in every other
     * when on _id.
     */
    override fun isEnabled(location: MediaLocation): Boolean {
        return when (_id) {
            "local" -> location is DirectoryLocation
            "playlist" -> location is PlaylistLocation
            else -> location is ZipQuery
        }
    }

    /**
     * In every branch DemoRequest maps to ResolverNone and ArchiveSource maps to FileResult;
     * entries that fit no case give Empty.
     */
    override fun createSession(entry: SourceEntry): SourceResult {
        return when (_id) {
            "local" -> when {
                entry is DemoRequest -> ResolverNone
                entry is DirectoryRequest -> SourceResultImpl(
                    "local",
                    DirectoryLocation(uri = entry.uri),
                    null
                )

                entry is ArchiveSource -> FileResult(entry)
                // Opening an archive from a local folder moves over to the "zip" source; the empty
                // entryPath makes listZipEntries use an empty prefix and list the archive's top
                // level.
                entry is ZipFileRequest -> SourceResultImpl(
                    "zip",
                    ZipQuery(zipUri = entry.uri, entryPath = "", type = entry.type),
                    null
                )

                entry is ExternalRequest -> ExternalResult
                else -> Empty
            }

            "playlist" -> when {
                entry is DemoRequest -> ResolverNone
                entry is PlaylistRequest -> SourceResultImpl(
                    "playlist",
                    PlaylistLocation(path = entry.path),
                    null
                )

                entry is ArchiveSource -> FileResult(entry)
                else -> Empty
            }

            else -> when {
                entry is DemoRequest -> ResolverNone
                // The path comes from listZipEntries, so opening a folder entry lists that
                // folder's children on the next fetch.
                entry is ZipEntryRequest -> SourceResultImpl(
                    "zip",
                    ZipQuery(zipUri = entry.uri, entryPath = entry.path, type = entry.type),
                    null
                )

                entry is ArchiveSource -> FileResult(entry)
                else -> Empty
            }
        }
    }

    /**
     * The page argument is ignored, because each lister returns the whole listing as a single
     * page. runCatching turns both the IllegalArgumentException for an unsupported location and
     * any failure from the data source into Result.failure.
     */
    override suspend fun fetchPage(query: MediaLocation, page: Int): Result<LoadResult> {
        return runCatching {
            when (_id) {
                "local" -> fetchLocal(query)
                "playlist" -> fetchPlaylist(query)
                else -> fetchZip(query)
            }
        }
    }

    private fun fetchLocal(query: MediaLocation): LoadResult {
        return when (query) {
            is RootLocation -> listPersistedRoots()
            is DirectoryLocation -> listDirectory(query.uri)
            else -> throw IllegalArgumentException("Unsupported request for LocalSource: $query")
        }
    }

    private suspend fun fetchZip(query: MediaLocation): LoadResult {
        return when (query) {
            is ZipQuery -> listZipEntries(query.zipUri, query.entryPath, query.type)
            else -> throw IllegalArgumentException("Unsupported request for ZipSource: $query")
        }
    }

    private suspend fun fetchPlaylist(query: MediaLocation): LoadResult {
        // PlaylistSource: RootLocation -> playlists, PlaylistLocation -> files of that playlist
        return when (query) {
            is RootLocation -> listPlaylists()
            is PlaylistLocation -> listPlaylistFiles(query.path)
            else -> throw IllegalArgumentException("Unsupported request for PlaylistSource: $query")
        }
    }

    /**
     * Each action applies only when the id, the entry type and the current location all match;
     * everything else returns Empty.
     */
    override fun execute(entry: SourceEntry, action: SourceAction, query: MediaLocation): Any {
        return when (_id) {
            "local" -> when {
                // add_to_playlist accepts any ArchiveSource here, while getSessionState offers it
                // only for LOCAL_URI entries.
                action.id == "add_to_playlist" && entry is ArchiveSource -> AddToPlaylistAction(entry)
                action.id == "remove_saf_directory" && entry is DirectoryRequest && query is RootLocation -> RemoveSafDirectoryAction(entry)
                action.id == "delete_file" && entry is ArchiveSource && entry.kind == SourceKind.LOCAL_URI -> DeleteFileAction(
                    entry
                )

                else -> Empty
            }

            "playlist" -> when {
                // The playlist path comes from the current PlaylistLocation, so removal only works
                // while that playlist is open.
                action.id == "remove_from_playlist" && entry is ArchiveSource && query is PlaylistLocation -> RemoveFromPlaylistAction(
                    entry,
                    query.path
                )

                action.id == "delete_playlist" && entry is PlaylistRequest && query is RootLocation -> DeletePlaylistAction(
                    entry
                )

                action.id == "rename_playlist" && entry is PlaylistRequest && query is RootLocation -> RenamePlaylistAction(
                    entry
                )

                else -> Empty
            }

            else -> if (entry is ArchiveSource && action.id == "extract_to_download") {
                ExtractToDownloadAction(entry)
            } else Empty
        }
    }

    /**
     * Returns the actions valid for an entry at the current location. The ids must match the
     * strings tested in execute, or the offered action resolves to Empty.
     */
    override fun getSessionState(entry: SourceEntry, query: MediaLocation): Any {
        return when (_id) {
            "local" -> when {
                entry is ArchiveSource && entry.kind == SourceKind.LOCAL_URI -> listOf(
                    SourceAction("add_to_playlist", context.getString(R.string.dialog_add_to_playlist_confirm)),
                    SourceAction("delete_file", context.getString(R.string.action_delete))
                )

                entry is DirectoryRequest && query is RootLocation -> listOf(
                    SourceAction(
                        "remove_saf_directory",
                        context.getString(R.string.saf_remove_directory)
                    )
                )

                else -> emptyList<SourceAction>()
            }

            "playlist" -> when {
                entry is PlaylistRequest && query is RootLocation -> listOf(
                    SourceAction("rename_playlist", context.getString(R.string.playlist_rename)),
                    SourceAction("delete_playlist", context.getString(R.string.action_delete_playlist))
                )

                entry is ArchiveSource && query is PlaylistLocation -> listOf(
                    SourceAction("remove_from_playlist", context.getString(R.string.playlist_remove_from))
                )

                else -> emptyList<SourceAction>()
            }

            else -> if (entry is ArchiveSource && (entry.kind == SourceKind.ARCHIVE_ENTRY)) {
                listOf(
                    SourceAction(
                        "extract_to_download",
                        context.getString(R.string.error_zip_extract_to_download)
                    )
                )
            } else emptyList<SourceAction>()
        }
    }

    /**
     * Always returns Empty, whatever the request and id.
     */
    override fun lookup(request: Key, id: String): Any = Empty

    // LocalSource: DirectoryLocation -> List<SourceEntry>
    private fun listDirectory(uri: Uri): LoadResult {
        val items = mutableListOf<SourceEntry>()

        // Each lister puts DemoRequest first, and createSession maps it to ResolverNone.
        items.add(DemoRequest)

        val docUri =
            DocumentsContract.buildTreeDocumentUri(uri.authority, DocumentsContract.getTreeDocumentId(uri))
        val childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(
            docUri,
            if (DocumentsContract.isDocumentUri(context, uri)) DocumentsContract.getDocumentId(uri)
            else DocumentsContract.getTreeDocumentId(uri)
        )
        val projection = arrayOf(
            DocumentsContract.Document.COLUMN_DOCUMENT_ID,
            DocumentsContract.Document.COLUMN_DISPLAY_NAME,
            DocumentsContract.Document.COLUMN_SIZE,
            DocumentsContract.Document.COLUMN_MIME_TYPE
        )
        val tempItems = mutableListOf<SourceEntry>()
        // A null cursor leaves only DemoRequest in the result. Children keep the provider's order,
        // with no sorting.
        context.contentResolver
            .query(childrenUri, projection, null, null, null)
            ?.use { cur ->
                while (cur.moveToNext()) {
                    val documentId = cur.getString(0)
                    val name = cur.getString(1) ?: context.getString(R.string.unknown_file_name)
                    val size = cur.getLong(2)
                    val mime = cur.getString(3)

                    val childUri =
                        DocumentsContract.buildDocumentUriUsingTree(docUri, documentId)

                    // Folders become DirectoryRequest, so opening one comes back here with the
                    // child URI.
                    if (mime == DocumentsContract.Document.MIME_TYPE_DIR) {
                        tempItems.add(DirectoryRequest(uri = childUri, name = name))
                    } else {
                        val type = archiveTypeOf(name)
                        // Sizes are rounded up to whole KB: 1 byte gives 1, 1024 gives 1, 1025
                        // gives 2, and zero or negative gives 0.
                        val sizeKb = if (size > 0L) (size + 1023L) / 1024L else 0L

                        // Files with a known archive extension become ZipFileRequest and open in
                        // the zip source; all other files become LOCAL_URI entries.
                        if (type != null) {
                            tempItems.add(
                                ZipFileRequest(
                                    uri = childUri,
                                    name = name,
                                    sizeKb = sizeKb,
                                    type = archiveTypeOf(name) ?: ArchiveType.UNKNOWN
                                )
                            )
                        } else {
                            tempItems.add(
                                ArchiveSource(
                                    managerId = "local",
                                    uriString = childUri.toString(),
                                    name = name,
                                    sizeLabelKb = sizeKb,
                                    kind = SourceKind.LOCAL_URI
                                )
                            )
                        }
                    }
                }
            }
        items.addAll(tempItems)
        return LoadResult(items, 1, 1, emptyList(), null, false)
    }

    // ZipSource: ZipQuery -> List<SourceEntry>
    private suspend fun listZipEntries(
        uri: Uri,
        pathRaw: String,
        type: ArchiveType
    ): LoadResult {
        // getOrThrow passes a failed archive read up to fetchPage, which returns it as
        // Result.failure.
        val raw = (dataSource as TypedHolder).fetchUri(uri).getOrThrow()
        // Slashes are trimmed on both the requested path and each entry path, so "/music/" and
        // "music" select the same folder.
        val path = pathRaw.trim('/')
        val items = mutableListOf<SourceEntry>()
        items.add(DemoRequest)

        // A linked set keeps folders in first-seen order and drops repeats, so a folder holding
        // many entries appears once. Folders are also found from deeper entry paths even if the
        // archive has no separate directory entry.
        val dirs = linkedSetOf<String>()
        val files = mutableListOf<ArchiveSource>()
        val prefix = if (path.isBlank()) "" else "$path/"

        raw.forEach { entry ->
            val p = entry.path.trim('/')
            // Example with path "music": "music/a.mp3" has remainder "a.mp3" and becomes a file;
            // "music/live/b.mp3" has remainder "live/b.mp3" and adds folder "live"; "other/c.mp3"
            // fails the prefix test and is skipped; the entry "music/" trims to "music", also
            // fails the prefix test, and is skipped.
            if (p.isBlank() || !p.startsWith(prefix)) return@forEach
            val remainder = p.removePrefix(prefix)
            if (remainder.isBlank()) return@forEach

            val slash = remainder.indexOf('/')
            if (slash >= 0) {
                val dirName = remainder.substring(0, slash)
                if (dirName.isNotBlank()) dirs.add(dirName)
                return@forEach
            }

            // The remainder holds no slash here, so this yields the same name as the remainder.
            val fileName = p.substringAfterLast('/', p)
            // A null or non-positive size shows as 0 KB; otherwise it is rounded up as in
            // listDirectory.
            val sizeKb = entry.size?.takeIf { it > 0L }?.let { (it + 1023L) / 1024L } ?: 0L
            files.add(
                ArchiveSource(
                    managerId = "zip",
                    uriString = p,
                    name = fileName,
                    sizeLabelKb = sizeKb,
                    kind = SourceKind.ARCHIVE_ENTRY,
                    playbackKey = "$uri::$p",
                    zipUri = uri.toString(),
                    zipPath = p,
                    archiveType = type
                )
            )
        }

        // Each folder's next path appends its name to the current path, so it becomes the prefix
        // on the next listing. Folders come before files, both in archive order.
        val dirEntries = dirs.map { name ->
            val nextPath = if (path.isBlank()) name else "$path/$name"
            ZipEntryRequest(uri = uri, path = nextPath, name = name, type = type)
        }
        items.addAll(dirEntries + files)
        return LoadResult(items, 1, 1, emptyList(), null, false)
    }

    // LocalSource: RootLocation -> List<SourceEntry>
    private fun listPersistedRoots(): LoadResult {
        val items = mutableListOf<SourceEntry>()
        // Only persisted grants with read permission are shown, and each one is read as a tree
        // URI.
        val roots = (dataSource as FileSource).context.contentResolver
            .persistedUriPermissions
            .asSequence()
            .filter { perm -> perm.isReadPermission }
            .map {
                val uri = it.uri
                val documentId = DocumentsContract.getTreeDocumentId(uri)
                // The display name comes from DocumentFile; if that is null, it falls back to the
                // document id after its last colon, e.g. "primary:Music" gives "Music".
                Triple(
                    documentId,
                    uri,
                    DocumentFile
                        .fromTreeUri(dataSource.context, uri)
                        ?.name
                        ?: documentId.substringAfterLast(':')
                )
            }
            .distinctBy { it.first }
            .toList()
            .sortedWith(compareBy { it.third })
        items.add(DemoRequest)
        items.addAll(roots.map {
            DirectoryRequest(uri = it.second, name = it.third)
        })
        // ExternalRequest always comes last, after DemoRequest and the roots; createSession maps
        // it to ExternalResult.
        items.add(ExternalRequest)
        return LoadResult(items, 1, 1, emptyList(), null, false)
    }

    private suspend fun listPlaylists(): LoadResult {
        // Playlist loading runs on the IO dispatcher.
        val playlists = withContext(Dispatchers.IO) {
            (dataSource as ContextHolder).loadPlaylists()
        }
        val items = mutableListOf<SourceEntry>()
        items.add(DemoRequest)
        items.addAll(playlists.map {
            PlaylistRequest(id = it.id, path = it.path, name = it.name)
        })
        // The last flag is set only when there are no playlists.
        return LoadResult(items, 1, 1, emptyList(), null, playlists.isEmpty())
    }

    private suspend fun listPlaylistFiles(path: String): LoadResult {
        // Entries keep the playlist's order, one ArchiveSource per item.
        val items = withContext(Dispatchers.IO) { (dataSource as ContextHolder).readPlaylist(path) }
        val playablePool = mutableListOf<SourceEntry>()
        playablePool.add(DemoRequest)
        items.forEach { item ->
            val uri = runCatching { Uri.parse(item.uriString) }.getOrNull()
            // One content query per item gets its size. A parse or query failure, a null cursor or
            // an empty cursor gives a null label; a non-positive size gives 0; any other size is
            // rounded up to whole KB.
            val sizeLabelKb = uri?.let { playlistUri ->
                runCatching {
                    context.contentResolver
                        .query(
                            playlistUri,
                            arrayOf(OpenableColumns.SIZE),
                            null,
                            null,
                            null
                        )
                        ?.use { cursor ->
                            if (cursor.moveToFirst()) {
                                cursor.getLong(0).takeIf { value -> value > 0L }
                                    ?.let { value -> (value + 1023L) / 1024L }
                                    ?: 0L
                            } else {
                                null
                            }
                        }
                }.getOrNull()
            }
            playablePool += ArchiveSource(
                managerId = "playlist",
                uriString = item.uriString,
                name = item.name,
                sizeLabelKb = sizeLabelKb,
                kind = SourceKind.LOCAL_URI
            )
        }
        // The flag depends on the playlist being empty, not on how many sizes were found.
        return LoadResult(playablePool, 1, 1, emptyList(), null, items.isEmpty())
    }

    companion object {
        /**
         * ファイル名からアーカイブ種別を判定します。
         */
        fun archiveTypeOf(name: String): ArchiveType? {
            if (name.isBlank()) return null
            val lower = name.lowercase()
            return when {
                lower.endsWith(".zip") -> ArchiveType.ZIP
                lower.endsWith(".7z") -> ArchiveType.SEVEN_Z
                lower.endsWith(".lha") || lower.endsWith(".lzh") -> ArchiveType.LHA
                lower.endsWith(".rar") -> ArchiveType.RAR
                else -> null
            }
        }
    }
}
