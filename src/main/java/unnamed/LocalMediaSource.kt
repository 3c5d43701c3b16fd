/*
 * Serves the home page: one root page with a row for each registered source that has a title, and
 * a session that opens the picked source. The companion's titles map decides both which sources
 * are listed and what they are called.
 */
package unnamed

import android.content.Context
import de.telnevio.smopplayer.R

/** The home source: its page lists the sources a user opens directly. */
class LocalMediaSource(private val context: Context) : MediaSource {
    override fun getId() = "home"

    /**
     * The home page answers no lookups.
     */
    override fun lookup(key: Key, query: String): Any = Empty

    override suspend fun fetchPage(location: MediaLocation, page: Int): Result<LoadResult> = runCatching {
        // Only the root is served; any other location fails inside the returned Result with
        // IllegalArgumentException.
        require(location is RootLocation) { "Unsupported request for HomeSource: $location" }
        // Follows the registry's key order and drops every id missing from titles. For example,
        // registry keys "local" and "subsongs" give one row, "local".
        val rows = BrowserSourceRegistry.sources.keys.mapNotNull { id -> titles[id]?.let { ModuleEntry(id as String, context.getString(it)) } }
        // One page reported as page 1 of 1; the last argument is true only when no registered
        // source had a title.
        LoadResult(rows, 1, 1, emptyList(), null, rows.isEmpty())
    }

    override fun createSession(entry: SourceEntry): SourceResult {
        if (entry !is ModuleEntry) return Empty
        val source = BrowserSourceRegistry.getSource(entry.id)
        // Opens the source at its default state, or at its root when that state is null.
        return SourceResultImpl(entry.id, source.defaultState ?: RootLocation, null)
    }

    override fun execute(entry: SourceEntry, action: SourceAction, location: MediaLocation): Any = Empty

    companion object {
        /** The name the home page gives a source, or null for a source it does not list. */
        @JvmStatic
        fun titleOf(context: Context, id: String): String? = titles[id]?.let { context.getString(it) }

        private val titles = mapOf(
            "demo" to R.string.playlist_demo_playlist_title,
            "local" to R.string.playlist_local_title,
            "modarchive" to R.string.mod_archive_title,
            "playlist" to R.string.playlist_my_playlists_title,
        )
    }
}
