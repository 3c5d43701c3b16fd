/*
 * Defines the value types the browser passes around: MediaLocation says where a source lists,
 * SourceEntry is one row of that listing, and SourceResult says what opening a row or an action
 * leads to. A BackStackEntry ties a source key and a location to the page last loaded, the scroll
 * position and the source's saved state. The Java call forms take a bit mask: for ArchiveSource,
 * bit 16 nulls the artist and bit 32 or a null kind gives LOCAL_URI, so 48 does both, and
 * subsongIndex always stays null; for BackStackEntry, bit 64 also drops the saved state, and the
 * page is always null. LoadResult turns a null query into an empty string and sets the
 * ask-for-query flag exactly when navOptions is not empty.
 */
package unnamed

import android.net.Uri

/** A place a browser source can list: the root of a source, a folder, an archive path, ... */
interface MediaLocation

/**
 * Objects carry no data, so every use is the one instance and equals every other use.
 */
object RootLocation : MediaLocation

object DemoLocation : MediaLocation

/**
 * The data classes compare by value, so two locations with equal fields are equal, and
 * BackStackEntry equality covers its location too.
 */
data class DirectoryLocation(@JvmField val uri: Uri) : MediaLocation

data class ZipQuery(@JvmField val zipUri: Uri, @JvmField val entryPath: String, @JvmField val type: ArchiveType) : MediaLocation

data class PlaylistLocation(@JvmField val path: String) : MediaLocation

data class SearchLocation(@JvmField val query: String, @JvmField val kind: SearchKind) : MediaLocation

/** The subsongs of one module file. */
data class SubsongLocation(@JvmField val track: TrackRef, @JvmField val title: String) : MediaLocation

/**
 * A separate type from ModArchiveMode, so moving between the two needs an explicit mapping.
 */
enum class SearchKind { TITLE, ARTIST, RANDOM }

/** One row of a listing. */
interface SourceEntry

/** The row that leads back up, first in every listing. */
object DemoRequest : SourceEntry

/** A home-page row that opens another source. */
data class ModuleEntry(@JvmField val id: String, @JvmField val title: String) : SourceEntry

/** A playable file: a local document, an archive entry, an asset or an online module. */
data class ArchiveSource(
    @JvmField val managerId: String,
    @JvmField val uriString: String,
    @JvmField val name: String,
    @JvmField val sizeLabelKb: Long? = null,
    @JvmField val artist: String? = null,
    @JvmField val kind: SourceKind = SourceKind.LOCAL_URI,
    @JvmField val playbackKey: String? = null,
    @JvmField val zipUri: String? = null,
    @JvmField val zipPath: String? = null,
    @JvmField val archiveType: ArchiveType? = null,
    @JvmField val subsongIndex: Int? = null,
) : SourceEntry {
    /** The Java call form: the last argument's bits pick the defaults for artist and later fields. */
    constructor(
        managerId: String, uriString: String, name: String, sizeLabelKb: Long?, artist: String?, kind: SourceKind?,
        playbackKey: String?, zipUri: String?, zipPath: String?, archiveType: ArchiveType?, defaults: Int,
    ) : this(
        managerId, uriString, name, sizeLabelKb, if (defaults and 16 != 0) null else artist,
        if (defaults and 32 != 0 || kind == null) SourceKind.LOCAL_URI else kind, playbackKey, zipUri, zipPath, archiveType,
    )
}

data class DirectoryRequest(@JvmField val uri: Uri, @JvmField val name: String) : SourceEntry

/**
 * sizeKb is never null here, unlike ArchiveSource.sizeLabelKb, so BrowserItemOrdering's size key
 * for an archive row is always present.
 */
data class ZipFileRequest(@JvmField val uri: Uri, @JvmField val name: String, @JvmField val sizeKb: Long, @JvmField val type: ArchiveType) : SourceEntry

data class ZipEntryRequest(@JvmField val uri: Uri, @JvmField val path: String, @JvmField val name: String, @JvmField val type: ArchiveType) : SourceEntry

/**
 * Carries both an id and a path, while PlaylistLocation keeps only the path.
 */
data class PlaylistRequest(@JvmField val id: String, @JvmField val path: String, @JvmField val name: String) : SourceEntry

/** The row that adds a folder through the system picker. */
object ExternalRequest : SourceEntry

/** What opening a row, a navigation option or an action leads to; SearchViewModel.handleIntent acts on it. */
interface SourceResult

object Empty : SourceResult

/** Go back up one level. */
object ResolverNone : SourceResult

/**
 * Unlike NavigateResult, this names the source by its key as well as the place in it, and its
 * title may be null.
 */
data class SourceResultImpl(@JvmField val sourceKey: String, @JvmField val destination: MediaLocation, @JvmField val title: String?) : SourceResult

data class FileResult(@JvmField val item: ArchiveSource) : SourceResult

data class PlayTarget(@JvmField val target: TrackRef) : SourceResult

/** Ask the user for a folder to add. */
object ExternalResult : SourceResult

data class MessageResult(@JvmField val message: String) : SourceResult

data class LinkIntent(@JvmField val link: String) : SourceResult

data class NavigateResult(@JvmField val location: MediaLocation) : SourceResult

data class DownloadResult(@JvmField val request: ArchiveSource) : SourceResult

data class DownloadToFolderResult(@JvmField val item: ArchiveSource) : SourceResult

data class AddToPlaylistAction(@JvmField val item: ArchiveSource) : SourceResult

data class DeleteFileAction(@JvmField val item: ArchiveSource) : SourceResult

data class ExtractToDownloadAction(@JvmField val item: ArchiveSource) : SourceResult

/**
 * The only action type here that carries a DirectoryRequest; the others carry a file row or a
 * playlist row.
 */
data class RemoveSafDirectoryAction(@JvmField val item: DirectoryRequest) : SourceResult

/**
 * option is the extra choice this action needs, carried next to the file row in the same way
 * PromptEvent carries it.
 */
data class RemoveFromPlaylistAction(@JvmField val item: ArchiveSource, @JvmField val option: String) : SourceResult

data class DeletePlaylistAction(@JvmField val item: PlaylistRequest) : SourceResult

data class RenamePlaylistAction(@JvmField val item: PlaylistRequest) : SourceResult

/** A navigation option of a source (search by title, ...), picked with a query text. */
data class Key(@JvmField val id: String, @JvmField val label: String)

/** An action offered on a row. */
data class SourceAction(@JvmField val id: String, @JvmField val label: String)

enum class ScrollMode { NONE, SCROLLING, FIXED }

/** The sources build their pages under this name. */
typealias LoadResult = BrowserPage

/** A page of a source; it asks for a query when it offers navigation options, and the last flag is set when it holds no real items. */
fun LoadResult(items: List<SourceEntry>, currentPage: Int, totalPages: Int, navOptions: List<Key>, queryString: String?, hasNext: Boolean): LoadResult =
    BrowserPage(items, currentPage, totalPages, navOptions, queryString ?: "", navOptions.isNotEmpty(), hasNext)

/** One level of the browser: a source, the location in it, the page shown and the source's saved state. */
data class BackStackEntry(
    @JvmField val id: Long,
    @JvmField val sourceKey: String,
    @JvmField val location: MediaLocation,
    @JvmField val scrollIndex: Int = 0,
    @JvmField val scrollOffset: Int = 0,
    @JvmField val page: BrowserPage? = null,
    @JvmField val savedState: String? = null,
) {
    /** The call form without a page; bits 8 and 16 of defaults reset the scroll position. */
    constructor(id: Long, sourceKey: String, location: MediaLocation, scrollIndex: Int, scrollOffset: Int, savedState: String?, defaults: Int) :
        this(id, sourceKey, location, if (defaults and 8 != 0) 0 else scrollIndex, if (defaults and 16 != 0) 0 else scrollOffset, null, if (defaults and 64 != 0) null else savedState)

    // copy takes a keep mask instead of Kotlin's named defaults. Example: keep 24 (8 plus 16)
    // keeps the old scroll index and offset and takes page and savedState from the arguments; keep
    // 0 takes every argument, and keep 120 gives a copy equal to the entry.
    companion object {
        /** A copy that keeps each of the last four fields whose bit (8, 16, 32, 64) is set in keep, and takes the given value otherwise. */
        @JvmStatic
        fun copy(entry: BackStackEntry, scrollIndex: Int, scrollOffset: Int, page: BrowserPage?, savedState: String?, keep: Int): BackStackEntry =
            entry.copy(
                scrollIndex = if (keep and 8 != 0) entry.scrollIndex else scrollIndex,
                scrollOffset = if (keep and 16 != 0) entry.scrollOffset else scrollOffset,
                page = if (keep and 32 != 0) entry.page else page,
                savedState = if (keep and 64 != 0) entry.savedState else savedState,
            )
    }
}
