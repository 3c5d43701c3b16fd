/*
 * Holds the browser screen's in-memory model: an EntryStack of BackStackEntry levels whose last
 * element is the level on screen, the UI, restore and event types the screen exchanges, and the
 * helpers that title, identify and order SourceEntry rows. The title from SourceItems.titleOf
 * drives both the comparators and file-type detection, so a row's title decides its sort position
 * and its extension. BrowserItemOrdering serves twice: as a Comparator for the title and
 * folder-first orders, and as a key selector that SelectorComparator wraps for the size and type
 * orders.
 */
package unnamed

import android.net.Uri
import java.util.ArrayDeque
import java.util.Locale

/** The browser's back stack; the last entry is the one shown. */
class EntryStack(initialCapacity: Int) {
    /**
     * Exposed as a mutable field, so code outside the class can add or remove entries directly;
     * current() reads whatever is last.
     */
    @JvmField
    val entries = ArrayDeque<BackStackEntry>(initialCapacity)

    /**
     * peekLast returns null on an empty deque instead of throwing, so callers must handle there
     * being no current entry.
     */
    fun current(): BackStackEntry? = entries.peekLast()

    /**
     * Clears before adding, so the stack afterwards holds exactly the given list in its order; an
     * empty list leaves an empty stack.
     */
    fun replaceAll(list: List<BackStackEntry>) {
        entries.clear()
        entries.addAll(list)
    }

    /** Replaces the entry with the same id by this newer state of it, or pushes it when it is new. */
    fun update(state: BackStackEntry) {
        // Builds a copy in which every entry with the same id is swapped for state, at the same
        // depth. Example: ids [1, 2, 3] and a state with id 2 give [1, state, 3]; a state with id
        // 4 matches nothing and is pushed as the new top.
        val list = entries.map { if (it.id == state.id) state else it }
        // The identity test asks whether the map put this very object in, which happens exactly
        // when some entry had state's id.
        if (list.none { it === state }) {
            entries.addLast(state)
        } else {
            replaceAll(list)
        }
    }
}

/** What the browser screen shows for the top entry. */
abstract class BrowserUiState

object IdleState : BrowserUiState()

object LoadingState : BrowserUiState()

data class ErrorState(@JvmField val message: String) : BrowserUiState()

/** A page of a listing that has more pages. */
data class PartialState(@JvmField val page: BrowserPage) : BrowserUiState()

data class ReadyState(@JvmField val page: BrowserPage) : BrowserUiState()

sealed interface RestoreResult

data class RestoredPage(@JvmField val page: BrowserPage, @JvmField val savedState: String?) : RestoreResult

object RestoreFailed : RestoreResult

object NothingToRestore : RestoreResult

/** Where the browser's operations report their outcome. */
fun interface MessageSink {
    suspend fun show(message: String)
}

data class SortOrder(@JvmField val field: SortField, @JvmField val direction: SortDirection)

enum class ModArchiveMode { SEARCH_TITLE, SEARCH_ARTIST, RANDOM }

/** A row that only names an online file. */
data class RemoteItem(@JvmField val url: String, @JvmField val name: String) : SourceEntry

/** The browser screen's one-off events. */
object CloseEvent

data class AlertEvent(@JvmField val message: String)

enum class LinkKind { Short }

data class LinkEvent(@JvmField val link: String, @JvmField val kind: LinkKind)

data class SelectEvent(@JvmField val item: ArchiveSource)

data class ShareEvent(@JvmField val item: DirectoryRequest)

data class CopyEvent(@JvmField val item: PlaylistRequest)

data class SaveEvent(@JvmField val item: ArchiveSource)

data class InfoEvent(@JvmField val item: PlaylistRequest)

data class PromptEvent(@JvmField val item: ArchiveSource, @JvmField val option: String)

/** The actions a row offers, shown for the user to pick one. */
data class ContentValues(@JvmField val entry: SourceEntry, @JvmField val actions: List<SourceAction>)

/**
 * Rows outside the listed types, such as DemoRequest and ExternalRequest, get an empty title,
 * which sorts before any named row in case-insensitive title order and has no extension.
 */
object SourceItems {
    /** The text a row shows as its title. */
    @JvmStatic
    fun titleOf(item: SourceEntry): String = when (item) {
        is ArchiveSource -> item.name
        is DirectoryRequest -> item.name
        is ZipFileRequest -> item.name
        is ZipEntryRequest -> item.name
        is PlaylistRequest -> item.name
        is ModuleEntry -> item.title
        is RemoteItem -> item.name
        else -> ""
    }
}

object PlaylistItems {
    /**
     * The entry's name fills two TrackRef slots, and the subsong index and archive fields pass
     * through unchanged, so an entry without them gives a TrackRef without them.
     */
    @JvmStatic
    fun fromEntry(entry: ArchiveSource): TrackRef =
        TrackRef(entry.uriString, entry.name, entry.kind, true, entry.subsongIndex, entry.name, entry.zipUri, entry.zipPath, entry.archiveType)

    /** The id the player knows a track by: the same file, archive entry and subsong give the same id. */
    @JvmStatic
    fun identity(track: TrackRef): String = track.defaultId()
}

object FileTypes {
    /**
     * Takes the text after the last dot, lower-cased with the root locale so the result does not
     * depend on the device language: "Tune.HVL" gives "hvl", "a.b.mod" gives "mod", and a name
     * without a dot gives an empty string.
     */
    @JvmStatic
    fun extension(name: String): String = name.substringAfterLast('.', "").lowercase(Locale.ROOT)

    /** Formats whose files commonly hold several songs. */
    @JvmStatic
    fun isMultiTrackFormat(name: String): Boolean = extension(name) in setOf("hvl", "ahx", "sid", "ay", "nsf", "gbs")

    /** AHX and HivelyTracker tunes, which the HivelyTracker replayer plays. */
    @JvmStatic
    fun isHvl(name: String): Boolean = extension(name) in setOf("hvl", "ahx")
}

/** Row orderings: 7 by title, 8 and 9 select the size and the file type, 10 puts folders before files. */
class BrowserItemOrdering(private val kind: Int) : Comparator<SourceEntry>, (SourceEntry) -> Comparable<*>? {
    /**
     * Only kind 10 has its own comparison; every other kind, including 8 and 9, compares by title
     * here, while their size or type key comes from invoke for SelectorComparator.
     */
    override fun compare(a: SourceEntry, b: SourceEntry): Int = when (kind) {
        // Rows other than files rank 0 and files rank 1, so folders come first; rows of equal rank
        // compare as 0, and a stable sort such as sortedWith keeps their existing order.
        10 -> rank(a).compareTo(rank(b))
        else -> String.CASE_INSENSITIVE_ORDER.compare(SourceItems.titleOf(a), SourceItems.titleOf(b))
    }

    override fun invoke(item: SourceEntry): Comparable<*>? = when (kind) {
        // Kind 8 yields the size in KB where the row has one and null otherwise, which
        // SelectorComparator places last; any other kind yields the title's extension, so
        // "mods.zip" gives "zip".
        8 -> when (item) {
            is ArchiveSource -> item.sizeLabelKb
            is ZipFileRequest -> item.sizeKb
            else -> null
        }
        else -> FileTypes.extension(SourceItems.titleOf(item))
    }

    private fun rank(item: SourceEntry): Int = when (item) {
        is ArchiveSource, is RemoteItem -> 1
        else -> 0
    }
}

/** Orders rows by a selected value, rows without one last; kind 1 breaks ties by title. */
class SelectorComparator(private val selector: (SourceEntry) -> Comparable<*>?, private val kind: Int) : Comparator<SourceEntry> {
    /**
     * Worked example with kind 1: sizes 12 and null put 12 first through nullsLast; sizes 12 and
     * 12 tie, so titles "b.mod" and "A.mod" order as "A.mod" then "b.mod", case-insensitively.
     * With any other kind that tie stays 0.
     */
    override fun compare(a: SourceEntry, b: SourceEntry): Int {
        @Suppress("UNCHECKED_CAST")
        val byValue = nullsLast(naturalOrder<Comparable<Any>>()).compare(selector(a) as Comparable<Any>?, selector(b) as Comparable<Any>?)
        return if (byValue != 0 || kind != 1) byValue else BrowserItemOrdering(7).compare(a, b)
    }
}

/** The playlist the browser keeps in step with the page shown, and the player it feeds. */
interface PlaylistController {
    val playback: Any?
    var items: List<*>
}

/** The file work behind extracting an archive entry to Downloads: ModExportCoroutine's label 0. */
class EntryIoTask(private val entry: ArchiveSource, private val owner: MultiTypeHolder, completion: kotlin.coroutines.Continuation<*>?, private val kind: Int) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * Runs ModExportCoroutine from its start with the entry's archive uri, archive path and name,
     * handing it the caller's coroutine context wrapped in a ScopeHandle.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        ModExportCoroutine(ModArchiveMeta(entry.zipUri, entry.zipPath, entry.name), owner, null, 0).combine(ScopeHandle(scope.coroutineContext), null)
    }
}
