/*
 * Translates between media-library browse requests and the item tree a media session shows: string
 * media ids are parsed into module ids and locations, children are loaded from
 * BrowserSourceRegistry sources, and results come back as browsable folder items or playable track
 * items. Folder ids have the form browser|module|location. Track ids have the form
 * browser_playable|module|location|module|..., so a track id carries its parent folder and
 * getPlayableQueue can reload that folder to build a queue. Ids written by buildBrowserId,
 * encodeLocation and the ArchiveSource branch of loadChildren must be readable by parseBrowserId,
 * parseLocation and parsePlayableId. The current queue is read from the service's player on each
 * call and is never cached.
 */
package unnamed

import android.net.Uri
import android.os.Bundle
import androidx.media3.session.LibraryResult
import androidx.media3.session.MediaLibraryService
import androidx.media3.session.MediaSession
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import de.telnevio.smopplayer.R
import de.telnevio.smopplayer.playback.session.PlaybackLibraryService
import unnamed.QueueItem as MediaItem

/**
 * Holds no state besides the service, which supplies string resources and the player; the
 * supported module ids are read from PlaybackLibraryService.
 */
class BrowseHelper(private val service: PlaybackLibraryService) {

    /**
     * Resolves one id to one item without loading any source. Folder ids are rebuilt from their
     * parsed parts, track ids from the fields encoded in them, and any other id is looked up in
     * the current player queue. The session and controller arguments are not read. Every outcome
     * is an already completed future, and an id that matches no case yields
     * RESULT_ERROR_BAD_VALUE.
     */
    fun getItem(itemContext: MediaLibraryService.MediaLibrarySession, itemOptions: MediaSession.ControllerInfo, id: String): ListenableFuture<LibraryResult<MediaItem>> {
        val item = when {
            id == "root" -> createRootItem()
            id == "queue" -> createQueueItem()
            id.startsWith("browser|") -> {
                // Ids whose module is not in supportedModuleIds, or whose location does not parse,
                // end up null and so become the error result.
                parseBrowserId(id)?.let { (moduleId, location) ->
                    if (moduleId in PlaybackLibraryService.supportedModuleIds) {
                        when (location) {
                            is RootLocation -> {
                                // A module root gets a fixed title resource for each known module
                                // id; any other supported id is shown by its raw id.
                                createItem(
                                    mediaId = buildBrowserId(location, moduleId),
                                    title = when (moduleId) {
                                        "local" -> service.getString(R.string.playlist_local_title)
                                        "playlist" -> service.getString(R.string.playlist_my_playlists_title)
                                        "demo" -> service.getString(R.string.playlist_demo_playlist_title)
                                        else -> moduleId
                                    },
                                    subtitle = null
                                )
                            }
                            is DirectoryLocation -> {
                                // Named after the last path segment of the directory URI, falling
                                // back to the local title when the URI has no path segments.
                                createItem(
                                    mediaId = buildBrowserId(location, moduleId),
                                    title = location.uri.lastPathSegment ?: service.getString(R.string.playlist_local_title),
                                    subtitle = null
                                )
                            }
                            is PlaylistLocation -> {
                                // Playlist folders all share one title and show their decoded path
                                // as the subtitle.
                                createItem(
                                    mediaId = buildBrowserId(location, moduleId),
                                    title = service.getString(R.string.playlist_my_playlists_title),
                                    subtitle = location.path
                                )
                            }
                            is DemoLocation -> {
                                createItem(
                                    mediaId = buildBrowserId(location, moduleId),
                                    title = service.getString(R.string.playlist_demo_playlist_title),
                                    subtitle = null
                                )
                            }
                            else -> null
                        }
                    } else {
                        null
                    }
                }
            }
            id.startsWith("browser_playable|") -> {
                // The track is rebuilt only from the fields in the id, so metadata that was never
                // encoded, such as artwork, is absent; parsePlayableId also fixes playable to true
                // and the subsong index to null.
                parsePlayableId(id)?.track?.let { track ->
                    normalizeItem(createPlayableItem(track, id))
                }
            }
            else -> {
                // Covers ids handed out from the player queue; the result is null when there is no
                // player or no queued item has that id.
                getQueueItems().firstOrNull { it.mediaId == id }
            }
        }

        return if (item != null) {
            Futures.immediateFuture(LibraryResult.ofItem(item, null))
        } else {
            Futures.immediateFuture(LibraryResult.ofError(LibraryResult.RESULT_ERROR_BAD_VALUE))
        }
    }

    /**
     * Turns a chosen track into a queue of its playable siblings by reloading the folder encoded
     * in its id. It suspends on the source fetch and lets a fetch failure propagate.
     */
    suspend fun getPlayableQueue(mediaItem: MediaItem): ResolvedPlaybackQueue? {
        val id = mediaItem.mediaId
        if (!id.startsWith("browser_playable|")) return null
        val playable = parsePlayableId(id) ?: return null
        val siblings = loadChildren(playable.moduleId, playable.location)
        // Folder items from createItem are marked not playable and drop out here, while track
        // items pass because normalizeItem marks them playable.
        val playableSiblings = siblings.filter { it.mediaMetadata.isPlayable == true }
        if (playableSiblings.isEmpty()) return null
        // The id must equal an id regenerated by loadChildren exactly. For siblings [folder,
        // trackA, trackB] and the id of trackB, the filtered list is [trackA, trackB] and
        // startIndex is 1. If the track no longer appears in the folder, null is returned.
        val startIndex = playableSiblings.indexOfFirst { it.mediaId == id }.takeIf { it >= 0 } ?: return null
        return ResolvedPlaybackQueue(startIndex, ArrayList(playableSiblings))
    }

    /**
     * Checks three cases in order. A parseable track id is rebuilt; otherwise the player queue is
     * searched; otherwise the incoming item is returned unchanged, but only if it already has a
     * local URI, and null if not.
     */
    fun resolveItem(mediaItem: MediaItem): MediaItem? {
        val id = mediaItem.mediaId
        val resolvedTrack = parsePlayableId(id)?.track
        if (resolvedTrack != null) {
            return normalizeItem(createPlayableItem(resolvedTrack, id))
        }
        getQueueItems().firstOrNull { it.mediaId == id }?.let { return it }
        return if (mediaItem.localConfiguration?.uri != null) mediaItem else null
    }

    private fun createRootItem(): MediaItem {
        return createItem(
            mediaId = "root",
            title = service.getString(R.string.playlist_title),
            subtitle = service.getString(R.string.home_title)
        )
    }

    private fun createQueueItem(): MediaItem {
        // A missing player counts as an empty queue.
        val count = service.player?.mediaItemCount ?: 0
        // For example, 0 gives the missing text, 1 gives the single-item text, and 5 gives "5"
        // followed by the suffix resource.
        val countText = when (count) {
            0 -> service.getString(R.string.playlist_missing)
            1 -> service.getString(R.string.playlist_one_item)
            else -> "$count${service.getString(R.string.playlist_elements_suffix)}"
        }
        return createItem(
            mediaId = "queue",
            title = service.getString(R.string.action_playlist),
            subtitle = countText
        )
    }

    /**
     * Builds the top level: one folder for each supported module listed by the home source, then
     * the queue folder, which is always last. If no home source is registered, only the queue
     * folder is returned; a failed fetch instead throws from getOrThrow.
     */
    suspend fun loadHomeItems(): List<MediaItem> {
        val source = runCatching { BrowserSourceRegistry.getSource("home") }.getOrNull()
            ?: return listOf(createQueueItem())

        val page = source.fetchPage(RootLocation, 1).getOrThrow()
        val homeSections: List<MediaItem> = page.items.mapNotNull { request ->
            val entry = request as? ModuleEntry ?: return@mapNotNull null
            if (entry.id !in PlaybackLibraryService.supportedModuleIds) return@mapNotNull null
            val childSource = runCatching { BrowserSourceRegistry.getSource(entry.id) }.getOrNull() ?: return@mapNotNull null
            // The folder id points at the child source's defaultState, so opening it starts
            // wherever that source's default state points.
            createItem(
                mediaId = buildBrowserId(childSource.defaultState, entry.id),
                title = entry.title,
                subtitle = null
            )
        }

        return homeSections + listOf(createQueueItem())
    }

    fun getQueueItems(): List<MediaItem> {
        val player = service.player ?: return emptyList()
        // Each queued item goes through normalizeItem in queue order, so a list index matches the
        // player index.
        return List(player.mediaItemCount) { index -> normalizeItem(player.getMediaItemAt(index)) }
    }

    private fun createItem(
        mediaId: String,
        title: String,
        subtitle: String?
    ): MediaItem {
        // Every item built here is a browsable, non-playable folder whose title and display title
        // are the same text.
        return MediaItem.Builder()
            .setMediaId(mediaId)
            .setMediaMetadata(
                TrackMetadataBuilder()
                    .setTitle(title)
                    .setDisplayTitle(title)
                    .setSubtitle(subtitle)
                    .setIsBrowsable(true)
                    .setIsPlayable(false)
                    .build()
            )
            .build()
    }

    /**
     * Reads only page 1 of the source, and a failed fetch throws through getOrThrow. Each entry
     * type maps to one kind of item, and unknown types are dropped. An unsupported module or an
     * unregistered source gives an empty list.
     */
    suspend fun loadChildren(moduleId: String, location: MediaLocation): List<MediaItem> {
        if (moduleId !in PlaybackLibraryService.supportedModuleIds) return emptyList()
        val source = runCatching { BrowserSourceRegistry.getSource(moduleId) }.getOrNull() ?: return emptyList()
        val page = source.fetchPage(location, 1).getOrThrow()
        return page.items.mapNotNull { request ->
            if (request is ModuleEntry) {
                if (request.id !in PlaybackLibraryService.supportedModuleIds) return@mapNotNull null
                val childSource = runCatching { BrowserSourceRegistry.getSource(request.id) }.getOrNull() ?: return@mapNotNull null
                return@mapNotNull createItem(
                    mediaId = buildBrowserId(childSource.defaultState, request.id),
                    title = request.title,
                    subtitle = null
                )
            }
            if (request is DirectoryRequest) {
                // Directory entries are always placed under the "local" module, whichever module
                // listed them.
                return@mapNotNull createItem(
                    mediaId = buildBrowserId(DirectoryLocation(request.uri), "local"),
                    title = request.name,
                    subtitle = null
                )
            }
            if (request is PlaylistRequest) {
                // Playlist entries always go under the "playlist" module, with the request id as
                // the subtitle.
                return@mapNotNull createItem(
                    mediaId = buildBrowserId(PlaylistLocation(request.path), "playlist"),
                    title = request.name,
                    subtitle = request.id
                )
            }
            if (request is ArchiveSource) {
                // The check uses the entry's managerId, while the id below records the module
                // being browsed, so the track can later be reloaded from this folder.
                if (request.managerId !in PlaybackLibraryService.supportedModuleIds) return@mapNotNull null
                val track = PlaylistItems.fromEntry(request)
                // Layout: browser_playable|module id|location|module|source|file name|kind|id|archive uri|entry path|archive type
                val customMediaId =
                    "browser_playable|$moduleId|${encodeLocation(location)}|module|" +
                        "${Uri.encode(request.uriString)}|" +
                        "${Uri.encode(request.name)}|" +
                        "${request.kind.name}|" +
                        "${Uri.encode(request.name)}|" +
                        "${Uri.encode(request.zipUri)}|" +
                        "${Uri.encode(request.zipPath)}|" +
                        "${request.archiveType?.name.orEmpty()}"
                // Every field except kind and archive type is escaped with Uri.encode, which
                // escapes '|', so the split in parsePlayableId gives back the same slots. The name
                // fills both the file name and id slots. This id replaces track.defaultId() so
                // that getPlayableQueue can find the parent folder again.
                return@mapNotNull normalizeItem(createPlayableItem(track, customMediaId))
            }
            null
        }
    }

    /**
     * Rebuilds an item from only its id, metadata and URI, and always marks it playable and not
     * browsable, whatever it was before.
     */
    private fun normalizeItem(mediaItem: MediaItem): MediaItem {
        val metadata = mediaItem.mediaMetadata
        val mediaId = mediaItem.mediaId
        val extras = metadata.extras

        // The title is taken from the first non-blank value among: the extras display title, the
        // metadata display title, the metadata title and the extras file name. If all are blank,
        // the media id is used.
        val displayTitle = extras?.getString("playback_display_title")
            ?.takeIf { it.isNotBlank() }
            ?: metadata.displayTitle?.toString()?.takeIf { it.isNotBlank() }
            ?: metadata.title?.toString()?.takeIf { it.isNotBlank() }
            ?: extras?.getString("playback_file_name")
                ?.takeIf { it.isNotBlank() }
            ?: mediaId

        // May end up null; the same value is also set as the artist below.
        val subtitle = extras?.getString("playback_subtitle")
            ?.takeIf { it.isNotBlank() }
            ?: metadata.subtitle?.toString()?.takeIf { it.isNotBlank() }

        val mediaMetadata = TrackMetadataBuilder()
            .setTitle(displayTitle)
            .setDisplayTitle(displayTitle)
            .setSubtitle(subtitle)
            .setArtist(subtitle)
            .setIsBrowsable(false)
            .setIsPlayable(true)
            .apply {
                // Artwork bytes and their type are copied only when artwork is present.
                metadata.artworkData?.let { setArtworkData(it, metadata.artworkDataType) }
            }
            .setExtras(extras?.let(::Bundle))
            .build()

        // Prefers the local configuration URI and falls back to the request metadata URI; with
        // neither, the item is built without a URI.
        val uri = mediaItem.localConfiguration?.uri
            ?: mediaItem.requestMetadata.mediaUri

        return MediaItem.Builder()
            .setMediaId(mediaId)
            .setMediaMetadata(mediaMetadata)
            .also { builder ->
                if (uri != null) {
                    builder.setUri(uri)
                }
            }
            .build()
    }

    /**
     * Builds a track item from a TrackRef. Display values and the raw track fields are stored in
     * extras under playback_* keys, which normalizeItem reads before the metadata fields.
     */
    private fun createPlayableItem(track: TrackRef, customMediaId: String?): MediaItem {
        val playable = track.playable
        val source = track.source
        val archiveUri = track.archiveUri
        val subsongIndex = track.subsongIndex
        val trackId = track.id
        val fileName = track.fileName

        val sourceTypeLabel = when (track.kind) {
            SourceKind.LOCAL_URI -> "Local file"
            SourceKind.ONLINE_URL -> "Online"
            SourceKind.ASSET -> "App asset"
            SourceKind.ARCHIVE_ENTRY -> "Archive entry"
        }
        // Falls back from the file name to the text after the last '/' in source, then to the
        // track id; a blank file name with source a/b/c gives c.
        val displayTitle = fileName.ifBlank {
            source.substringAfterLast('/').ifBlank { trackId }
        }
        // Adds at most one element. A subsong index of 2 gives "Subsong 3"; with no index, the
        // source type label is used, such as "Online". An empty result becomes null.
        val displaySubtitle = buildList {
            subsongIndex?.let { add("Subsong ${it + 1}") }
            if (isEmpty()) {
                sourceTypeLabel.takeIf { it.isNotBlank() }?.let { add(it) }
            }
        }.joinToString("")
            .ifBlank { null }
        val extras = Bundle().apply {
            putString("playback_source", source)
            putString("playback_type", track.kind.name)
            putString("playback_source_type_label", sourceTypeLabel)
            putBoolean("playback_is_playable", playable)
            putString("playback_file_name", fileName)
            putString("playback_display_title", displayTitle)
            putString("playback_subtitle", displaySubtitle)
            putString("playback_id", trackId)
            // A missing subsong index is stored as -1 because a Bundle int has no null.
            putInt("playback_subsong_index", subsongIndex ?: -1)
            putString("playback_archive_uri", archiveUri)
            putString("playback_archive_entry_path", track.archiveEntryPath)
            putString("playback_archive_type", track.archiveType?.name)
        }

        val mediaId = customMediaId ?: track.defaultId()
        // Archive entries play from the archive URI when it is set; all other kinds play from
        // source.
        val uri = when (track.kind) {
            SourceKind.ARCHIVE_ENTRY -> archiveUri ?: source
            else -> source
        }?.let(Uri::parse)

        return MediaItem.Builder()
            .setMediaId(mediaId)
            .setUri(uri)
            .setMediaMetadata(
                TrackMetadataBuilder()
                    .setTitle(displayTitle)
                    .setDisplayTitle(displayTitle)
                    .setSubtitle(displaySubtitle)
                    .setArtist(displaySubtitle)
                    .setIsBrowsable(false)
                    .setIsPlayable(playable)
                    .setExtras(extras)
                    .build(),
            )
            .build()
    }

    /**
     * Splits at the first '|' after the prefix, so "browser|local|directory|x" gives module
     * "local" and location text "directory|x". It returns null when there is no separator (index
     * -1), when the module id is empty (index 0), or when the location does not parse.
     */
    fun parseBrowserId(mediaId: String): Pair<String, MediaLocation>? {
        if (!mediaId.startsWith("browser|")) return null
        val payload = mediaId.removePrefix("browser|")
        val separatorIndex = payload.indexOf('|')
        if (separatorIndex <= 0) return null
        val location = parseLocation(
            payload.substring(separatorIndex + 1),
        ) ?: return null
        return Pair(payload.substring(0, separatorIndex), location)
    }

    private fun buildBrowserId(location: MediaLocation, moduleId: String): String =
        "browser|$moduleId|${encodeLocation(location)}"

    /**
     * Location parts pass through Uri.encode, so a '|' inside them cannot break the split. A
     * location type not listed here becomes "unsupported", which parseLocation turns into null.
     */
    private fun encodeLocation(location: MediaLocation): String = when (location) {
        is RootLocation -> "root"
        is DirectoryLocation -> "directory|${Uri.encode(location.uri.toString())}"
        is PlaylistLocation -> "playlist|${Uri.encode(location.path)}"
        is DemoLocation -> "demo"
        else -> "unsupported"
    }

    /**
     * Playlist and directory locations need a non-blank decoded second part, and the directory
     * text is then parsed as a URI.
     */
    private fun parseLocation(locationId: String): MediaLocation? {
        val parts = locationId.split('|')
        return when (parts.firstOrNull()) {
            "root" -> RootLocation
            "playlist" -> parts.getOrNull(1)?.let(Uri::decode)?.takeIf { it.isNotBlank() }?.let(::PlaylistLocation)
            "directory" -> parts.getOrNull(1)?.let(Uri::decode)?.takeIf { it.isNotBlank() }?.let(Uri::parse)?.let(::DirectoryLocation)
            "demo" -> DemoLocation
            else -> null
        }
    }

    private fun parsePlayableId(mediaId: String): PlayableId? {
        if (!mediaId.startsWith("browser_playable|")) return null
        val parts = mediaId.removePrefix("browser_playable|").split('|')
        // Requires at least a module id, one location part, the "module" marker and one more part.
        if (parts.size < 4) return null
        val moduleId = parts.firstOrNull().orEmpty()
        if (moduleId.isBlank()) return null
        // The first part equal to "module" ends the location, which may span several parts: in
        // local|directory|x|module|..., the location text is directory|x.
        val marker = parts.indexOf("module").takeIf { it >= 0 } ?: return null
        val location = parseLocation(
            parts.subList(1, marker).joinToString("|"),
        ) ?: return null
        val payloadParts = parts.drop(marker)
        if (payloadParts.firstOrNull() != "module") return null

        // Slots after the marker are: 1 source, 2 file name, 3 kind, 4 id, 5 archive URI, 6 entry
        // path, 7 archive type. Missing slots read as empty.
        val source = Uri.decode(payloadParts.getOrElse(1) { "" })
        val fileName = Uri.decode(payloadParts.getOrElse(2) { "" })
        // An unknown kind name makes the whole id invalid, while an unknown archive type just
        // becomes null.
        val kind = payloadParts.getOrNull(3)?.let { token ->
            runCatching { SourceKind.valueOf(token) }.getOrNull()
        } ?: return null
        // A blank id slot falls back to the decoded source string.
        val title = Uri.decode(payloadParts.getOrElse(4) { "" }).ifBlank { source }
        val archiveUri = Uri.decode(payloadParts.getOrElse(5) { "" }).ifBlank { null }
        val archiveEntryPath = Uri.decode(payloadParts.getOrElse(6) { "" }).ifBlank { null }
        val archiveType = payloadParts.getOrNull(7)?.takeIf { it.isNotBlank() }?.let { name ->
            runCatching { ArchiveType.valueOf(name) }.getOrNull()
        }

        return PlayableId(
            moduleId = moduleId,
            location = location,
            track = TrackRef(
                source = source,
                fileName = fileName,
                kind = kind,
                playable = true,
                subsongIndex = null,
                id = title,
                archiveUri = archiveUri,
                archiveEntryPath = archiveEntryPath,
                archiveType = archiveType
            ),
        )
    }
}
