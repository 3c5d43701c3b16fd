/*
 * Adapts a module archive to the app's media-source contract: navigation keys turn typed queries
 * into search locations, fetchPage turns those locations into pages of ArchiveSource entries
 * parsed from HTML fetched through the repository, and per-entry actions map to download results.
 * Every page it builds starts with a DemoRequest entry ahead of any parsed modules. After a search
 * page loads, rememberSessionState serializes the location and items into one newline-separated
 * string in private SharedPreferences. getDefaultState and resolve read that string back, so both
 * depend on the field order rememberSessionState writes.
 */
package unnamed

import android.content.Context
import android.net.Uri
import androidx.core.content.edit
import kotlin.math.ceil
import de.telnevio.smopplayer.R

class ModArchiveSource(
    private val context: Context,
    private val repository: MediaWrapper,
    parser: ArchiveParser,
) : MediaSource {
    /**
     * Only its context is used here, to open the preferences file that holds the last session
     * string.
     */
    private val sessionStore: FileSource = FileSource(context, 0)

    override fun getId(): String = "modarchive"
    /**
     * Returned unchanged by getPolicy, so the source never switches scroll mode.
     */
    private val source: ScrollMode = ScrollMode.FIXED

    /**
     * The three ids here are the ones lookup dispatches on, so adding an option needs a matching
     * branch there.
     */
    private fun getSourceOptions(): List<Key> {
        return listOf(
            Key("search_title", context.getString(R.string.mod_archive_nav_search_title)),
            Key("search_artist", context.getString(R.string.mod_archive_nav_search_artist)),
            Key("random", context.getString(R.string.mod_archive_nav_random)),
        )
    }

    /**
     * Title and artist searches need a non-blank trimmed query and otherwise answer with a
     * localized message instead of navigating; unknown key ids yield Empty.
     */
    override fun lookup(key: Key, query: String): Any {
        return when (key.id) {
            "search_title" -> {
                val normalized = query.trim()
                if (normalized.isBlank()) {
                    return MessageResult(context.getString(R.string.mod_archive_error_enter_title_query))
                }
                NavigateResult(SearchLocation(normalized, SearchKind.TITLE))
            }
            "search_artist" -> {
                val normalized = query.trim()
                if (normalized.isBlank()) {
                    return MessageResult(context.getString(R.string.mod_archive_error_enter_artist_query))
                }
                NavigateResult(SearchLocation(normalized, SearchKind.ARTIST))
            }
            "random" -> {
                // Random accepts any query, including a blank one, since fetchRandom only echoes
                // it back as the query string.
                NavigateResult(SearchLocation(query.trim(), SearchKind.RANDOM))
            }
            else -> Empty
        }
    }

    /**
     * Falls back to RootLocation both when nothing was saved yet and when the saved string no
     * longer parses.
     */
    override fun getDefaultState(): MediaLocation? {
        val prefs = sessionStore.context.getSharedPreferences("browsergpt_modarchive_session", Context.MODE_PRIVATE)
        val serialized = prefs.getString(KEY_LAST_STATE, null) ?: return RootLocation
        return fromPersistedState(serialized) ?: RootLocation
    }

    /**
     * Exposes the raw persisted string, in the same format resolve parses, or null before any
     * search page was remembered.
     */
    override fun getDescription(): String? {
        val prefs = sessionStore.context.getSharedPreferences("browsergpt_modarchive_session", Context.MODE_PRIVATE)
        return prefs.getString(KEY_LAST_STATE, null)
    }

    override fun resolve(orderEntry: MediaLocation, raw: String): LoadResult? {
        // The limit of 5 keeps any later newlines inside the item field; the encoded fields hold
        // no raw newlines, so a stored string splits into exactly mode, query, page, total pages
        // and items.
        val parts = raw.split("\n", limit = 5)
        if (parts.size < 5) {
            return null
        }
        // The mode is only checked for validity here; a name that matches no ModArchiveMode
        // constant makes the whole string unusable.
        if (runCatching { ModArchiveMode.valueOf(parts[0]) }.getOrNull() == null) {
            return null
        }
        val query = Uri.decode(parts[1]) ?: ""
        // Non-numeric page fields default to 1 rather than failing the restore.
        val currentPage = parts[2].toIntOrNull() ?: 1
        val totalPages = parts[3].toIntOrNull() ?: 1
        val serializedItems = parts[4]
        val items: List<ArchiveSource> = if (serializedItems.isBlank()) {
            emptyList()
        } else {
            // Items are split on || and fields on §§; Uri.encode escapes both separator characters
            // in the text fields, so a title containing | cannot break the split. An item such as
            // id§§url§§title§§§§§§ONLINE_URL restores with a null artist and a null size.
            serializedItems.split("||").mapNotNull { serializedItem ->
                val fields = serializedItem.split("§§")
                // Records with fewer than six fields are dropped one by one instead of rejecting
                // the whole page.
                if (fields.size < 6) {
                    null
                } else {
                    val sourceId = Uri.decode(fields[0])
                    val url = Uri.decode(fields[1])
                    val title = Uri.decode(fields[2])
                    val artist = Uri.decode(fields[3]).takeUnless { it.isBlank() }
                    val sizeKb = fields[4].toLongOrNull()
                    // Unknown kinds fall back to an online link.
                    val kind = runCatching { SourceKind.valueOf(fields[5]) }.getOrDefault(SourceKind.ONLINE_URL)
                    ArchiveSource(sourceId, url, title, sizeKb, artist, kind, null)
                }
            }
        }
        // The restored page has the same shape as a fetched one, with DemoRequest first; the
        // hasNext flag is true only when no archive items survived parsing.
        return LoadResult(
            items = buildList<SourceEntry> {
                add(DemoRequest)
                addAll(items)
            },
            currentPage = currentPage,
            totalPages = totalPages,
            navOptions = getSourceOptions(),
            queryString = query,
            hasNext = items.isEmpty(),
        )
    }

    override fun getPolicy(): ScrollMode {
        return source
    }

    /**
     * DemoRequest opens no file session and yields ResolverNone; any entry type other than these
     * two yields Empty.
     */
    override fun createSession(entry: SourceEntry): SourceResult {
        return when (entry) {
            is ArchiveSource -> FileResult(entry)
            is DemoRequest -> ResolverNone
            else -> Empty
        }
    }

    /**
     * Only archive entries offer actions, and the ids returned here are the ones execute matches
     * on.
     */
    override fun getSessionState(entry: SourceEntry, location: MediaLocation): Any {
        return when (entry) {
            is ArchiveSource -> listOf(
                SourceAction("download", context.getString(R.string.mod_archive_action_download_track)),
                SourceAction("download_to_selected_folder", context.getString(R.string.mod_archive_action_download_to_selected_folder)),
            )
            else -> emptyList<SourceAction>()
        }
    }

    /**
     * Action ids not listed by getSessionState, and every non-archive entry, produce Empty.
     */
    override fun execute(entry: SourceEntry, action: SourceAction, location: MediaLocation): Any {
        return when (entry) {
            is ArchiveSource -> {
                when (action.id) {
                    "download" -> DownloadResult(entry)
                    "download_to_selected_folder" -> DownloadToFolderResult(entry)
                    else -> Empty
                }
            }
            else -> Empty
        }
    }

    /**
     * Supplies a page holding only DemoRequest, keeping a search location's query; other location
     * types get null.
     */
    override fun getCover(location: MediaLocation): LoadResult? {
        return when (location) {
            is RootLocation -> {
                LoadResult(listOf(DemoRequest), 1, 1, getSourceOptions(), "", false)
            }
            is SearchLocation -> {
                LoadResult(listOf(DemoRequest), 1, 1, getSourceOptions(), location.query, false)
            }
            else -> null
        }
    }

    /**
     * runCatching turns repository failures, rethrown by getOrElse in the helpers, and the
     * IllegalArgumentException for unknown locations into a failed Result rather than a thrown
     * exception.
     */
    override suspend fun fetchPage(location: MediaLocation, pageNum: Int): Result<LoadResult> {
        return runCatching {
            when (location) {
                is RootLocation -> LoadResult(listOf(DemoRequest), 1, 1, getSourceOptions(), "", false)
                is SearchLocation -> {
                    when (location.kind) {
                        SearchKind.TITLE -> searchTitle(location.query, pageNum)
                        SearchKind.ARTIST -> searchArtist(location.query, pageNum)
                        SearchKind.RANDOM -> fetchRandom(location.query)
                    }
                }
                else -> throw IllegalArgumentException("Unsupported request for ModArchiveSource: $location")
            }
        }
    }

    /**
     * The page count parsed from the HTML is raised to at least 1, so an empty or unparsable
     * result still reports one page; hasNext is set when the page parsed no entries.
     */
    private suspend fun searchTitle(query: String, page: Int): LoadResult {
        val html = repository.searchModules(query, page).getOrElse { throw it }
        val items = ArchiveParser.parseEntries(html)
        val totalPages = ArchiveParser.parseTotalPages(html).coerceAtLeast(1)
        return LoadResult(
            items = buildList<SourceEntry> {
                add(DemoRequest)
                addAll(items.map { toItem(it) })
            },
            currentPage = page,
            totalPages = totalPages,
            navOptions = getSourceOptions(),
            queryString = query,
            hasNext = items.isEmpty(),
        )
    }

    private suspend fun searchArtist(query: String, page: Int): LoadResult {
        val html = repository.fetchArtistModules(query, page).getOrElse { throw it }
        val items = ArchiveParser.parseEntries(html)
        val totalPages = ArchiveParser.parseTotalPages(html).coerceAtLeast(1)
        // Unlike title search, the flag passed as hasNext here is true only on page 1 with no
        // parsed entries, so an empty later page leaves it false.
        return LoadResult(
            items = buildList<SourceEntry> {
                add(DemoRequest)
                addAll(items.map { toItem(it) })
            },
            currentPage = page,
            totalPages = totalPages,
            navOptions = getSourceOptions(),
            queryString = query,
            hasNext = page == 1 && items.isEmpty(),
        )
    }

    /**
     * The random result is always presented as a single page; the query only travels along as the
     * query string.
     */
    private suspend fun fetchRandom(query: String): LoadResult {
        val html = repository.fetchRandomModule().getOrElse { throw it }
        val items = ArchiveParser.parseEntries(html)
        return LoadResult(
            items = buildList<SourceEntry> {
                add(DemoRequest)
                addAll(items.map { toItem(it) })
            },
            currentPage = 1,
            totalPages = 1,
            navOptions = getSourceOptions(),
            queryString = query,
            hasNext = items.isEmpty(),
        )
    }

    /**
     * Builds a display entry from a parsed module: a blank title is replaced by the artist, or by
     * the localized untitled text when the artist is blank too, while a blank artist becomes null.
     */
    private fun toItem(entry: ArchiveModule): ArchiveSource {
        var title = entry.title
        if (title.isBlank()) {
            title = if (entry.artist.isBlank()) {
                context.getString(R.string.mod_archive_untitled)
            } else {
                entry.artist
            }
        }
        val artist = entry.artist.takeUnless { it.isBlank() }
        var sizeKb: Long? = null
        // Size text is converted to kilobytes: commas are stripped and the whole string must be a
        // number with an optional unit, so 1,234.5 KB gives 1234, 2.5 MB gives 2560, 500 bytes
        // rounds up to 1, and an unknown unit such as TB leaves the size null.
        val sizeText = entry.size.trim()
        if (!sizeText.isBlank()) {
            val normalized = sizeText.replace(",", "").trim()
            val match = Regex("([0-9]+(?:\\.[0-9]+)?)\\s*([A-Za-z]+)?").matchEntire(normalized)
            if (match != null) {
                val value = match.groupValues[1].toDoubleOrNull()
                if (value != null) {
                    // Sizes are kept in kilobytes; a missing unit counts as kilobytes.
                    sizeKb = when (match.groupValues[2].lowercase()) {
                        "", "k", "kb" -> value.toLong()
                        "m", "mb" -> (value * 1024.0).toLong()
                        "g", "gb" -> (value * 1024.0 * 1024.0).toLong()
                        "b", "bytes" -> ceil(value / 1024.0).toLong()
                        else -> null
                    }
                }
            }
        }
        // Every converted entry gets the fixed manager id modarchive and the online link kind,
        // both of which resolve restores from the persisted fields.
        return ArchiveSource("modarchive", entry.url, title, sizeKb, artist, SourceKind.ONLINE_URL, null)
    }

    /**
     * Only search locations are persisted; for any other location it returns null and leaves the
     * previously stored string in place.
     */
    override fun rememberSessionState(location: MediaLocation, state: LoadResult): String? {
        if (location !is SearchLocation) {
            return null
        }
        val mode = when (location.kind) {
            SearchKind.TITLE -> ModArchiveMode.SEARCH_TITLE
            SearchKind.ARTIST -> ModArchiveMode.SEARCH_ARTIST
            SearchKind.RANDOM -> ModArchiveMode.RANDOM
        }
        // DemoRequest and any other non-archive entries are left out, since resolve prepends
        // DemoRequest again.
        val archiveItems = state.items.filterIsInstance<ArchiveSource>()
        // Fields are written in the order resolve and fromPersistedState read them: mode, encoded
        // query, current page, total pages, items. The size and kind fields are written unencoded
        // because they hold only digits or an enum name.
        val serialized = listOf(
            mode.name,
            Uri.encode(location.query),
            state.currentPage.toString(),
            state.totalPages.toString(),
            archiveItems.joinToString("||") { item ->
                listOf(
                    Uri.encode(item.managerId),
                    Uri.encode(item.uriString),
                    Uri.encode(item.name),
                    Uri.encode(item.artist.orEmpty()),
                    item.sizeLabelKb?.toString().orEmpty(),
                    item.kind.name,
                ).joinToString("§§")
            },
        ).joinToString("\n")

        // Each call replaces the single stored state under the same key.
        sessionStore.context.getSharedPreferences("browsergpt_modarchive_session", Context.MODE_PRIVATE)
            .edit { putString(KEY_LAST_STATE, serialized) }
        return serialized
    }

    /**
     * Rebuilds only the location from a persisted string, not its items.
     */
    private fun fromPersistedState(serialized: String): MediaLocation? {
        val parts = serialized.split("\n", limit = 5)
        if (parts.size < 5) {
            return null
        }

        val mode = runCatching { ModArchiveMode.valueOf(parts[0]) }.getOrNull() ?: return null
        val query = Uri.decode(parts[1]).orEmpty()
        return when (mode) {
            // A title or artist search saved with a blank query falls back to the root, while a
            // random search keeps its query even when blank, matching lookup.
            ModArchiveMode.SEARCH_TITLE -> query.takeIf { it.isNotBlank() }?.let { SearchLocation(it, SearchKind.TITLE) } ?: RootLocation
            ModArchiveMode.SEARCH_ARTIST -> query.takeIf { it.isNotBlank() }?.let { SearchLocation(it, SearchKind.ARTIST) } ?: RootLocation
            ModArchiveMode.RANDOM -> SearchLocation(query, SearchKind.RANDOM)
        }
    }

    companion object {
        /**
         * Key of the single preference entry shared by the write in rememberSessionState and the
         * reads in getDefaultState and getDescription.
         */
        private const val KEY_LAST_STATE = "last_session_state"
    }
}
