/*
 * Lists the subsongs of one track and opens a picked one for playback. fetchPage asks the loader
 * for the track's subsong names and turns each into a row that carries the track's source, archive
 * data and subsong index. createSession maps the up row to ResolverNone and a subsong row to a
 * play target.
 */
package unnamed

/** The "subsongs" source: the songs inside one module file, each played on its own. */
class ModuleSource(private val loader: ViewHolderState) : MediaSource {
    override fun getId() = "subsongs"

    override fun getPolicy() = ScrollMode.SCROLLING

    override fun lookup(key: Key, query: String): Any = Empty

    override suspend fun fetchPage(location: MediaLocation, page: Int): Result<LoadResult> = runCatching {
        // Any other location, like a failed subsong lookup through getOrThrow below, fails inside
        // the returned Result.
        require(location is SubsongLocation) { "Unsupported request for SubsongSource: $location" }
        val track = location.track
        val names = loader.loadSubsongs(track).getOrThrow()
        // A blank name falls back to the location's title and a 1-based number: the third subsong
        // of "Song" becomes "Song #3", while subsongIndex keeps the 0-based index, 2.
        val rows = names.mapIndexed { index, name ->
            ArchiveSource(
                managerId = "subsongs", uriString = track.source, name = name.ifBlank { "${location.title} #${index + 1}" },
                kind = track.kind, playbackKey = track.fileName, zipUri = track.archiveUri, zipPath = track.archiveEntryPath,
                archiveType = track.archiveType, subsongIndex = index,
            )
        }
        // The up row always leads, even when the module has no subsongs; the empty flag then
        // counts only the subsong rows.
        LoadResult(listOf(DemoRequest) + rows, 1, 1, emptyList(), null, rows.isEmpty())
    }

    override fun createSession(entry: SourceEntry): SourceResult = when (entry) {
        is DemoRequest -> ResolverNone
        // A subsong plays as its module, by the module's file name (the row's playback key).
        is ArchiveSource -> PlayTarget(PlaylistItems.fromEntry(entry.copy(name = entry.playbackKey ?: entry.name)))
        else -> Empty
    }

    override fun execute(entry: SourceEntry, action: SourceAction, location: MediaLocation): Any = Empty
}
