/*
 * Implements the media3 Player the playback service exposes, backed by a PlayerController. A queue
 * item becomes a TrackRequest through requestFor. load raises a request id, marks the request's
 * key pending and runs a TrackLoader on the main-thread scope after cancelling the previous load,
 * so only the newest id may end a load or report a failure. Song ends go through onSongEnded to
 * repeat, advance or shuffle. Every state change reaches the listeners through notifyChanged and
 * is mirrored in NowPlaying.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.media3.common.Player
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch

/** What the player loads for a queue item: where the file is (by its source kind), its or its archive entry's name, and the subsong. */
data class TrackRequest(
    @JvmField val sourceType: SourceKind,
    @JvmField val location: String,
    @JvmField val entryName: String,
    @JvmField val subsong: Int?,
) {
    /**
     * Joins the kind's name, location, entry name and subsong with '|', using -1 for no subsong:
     * kind K at "a.mod" with entry "a.mod" and no subsong gives "K|a.mod|a.mod|-1". Equal requests
     * give equal keys, which is how setMediaItems recognises what already plays.
     */
    fun trackKey(): String = "${sourceType.name}|$location|$entryName|${subsong ?: -1}"
}

/** Why a track is loaded: the user's pick, the next one after a song's end, or a shuffled one (picked by the user or at a song's end). */
enum class PlayMode {
    USER,
    AUTO_NEXT,
    USER_SHUFFLE,
    AUTO_SHUFFLE,
}

/**
 * The shuffle round: the queue indexes that can play, those played this round, those still pending,
 * and the history of the shuffled plays with the cursor on the one playing.
 */
class ShuffleState {
    val eligible = LinkedHashSet<Int>()
    val played = HashSet<Int>()
    val pending = ArrayList<Int>()
    val history = ArrayList<Int>()
    /**
     * -1 means no shuffled play yet; previous() returns null for it.
     */
    var cursor = -1

    /**
     * Every given index becomes both eligible and pending, and the history and cursor start over.
     */
    fun reset(indexes: List<Int>) {
        eligible.clear()
        eligible.addAll(indexes)
        played.clear()
        pending.clear()
        pending.addAll(indexes)
        history.clear()
        cursor = -1
    }

    /** A pending index other than the current one; a new round starts when none is left. */
    fun next(current: Int): Int? {
        // A round restarts when nothing pending is left but the current index: pending [3] while 3
        // plays is refilled with every eligible index.
        if (pending.none { it != current }) {
            played.clear()
            pending.clear()
            pending.addAll(eligible)
        }
        // Null when no other index is eligible, such as a queue with one playable item.
        return pending.filter { it != current }.randomOrNull()
    }

    /** The play before the cursor, the cursor moved onto it; null at the history's start. */
    fun previous(): Int? {
        // A cursor of 0 or -1 has nothing before it, and one past the history's end is refused
        // too. With history [4, 7, 2] and cursor 2, the cursor moves to 1 and 7 is returned.
        if (cursor <= 0 || cursor > history.lastIndex) return null
        cursor--
        return history[cursor]
    }
}

/** What the service plays, for the app's screens: the current track's key and request, and the last load failure's message. */
object NowPlaying {
    /** The engine of the service's player, which the app's pattern view, module info and channel mutes read. */
    @JvmField val engine = StateHolders.create<PlayerController?>(null)
    @JvmField val trackKey = StateHolders.create<String?>(null)
    @JvmField val currentRequest = StateHolders.create<TrackRequest?>(null)
    @JvmField val status = StateHolders.create<String?>(null)

    @JvmStatic
    fun setTrackKey(key: String?) {
        trackKey.value = key
    }

    @JvmStatic
    fun setStatus(message: String?) {
        status.value = message
    }
}

/**
 * The playback service's player: the queue of the controller's items, the current one loaded by a
 * TrackLoader into the module engine (player) and played, and what follows a song's end, by the
 * playback mode: the same song again, the next playable one, or a shuffled one (each once a round,
 * with a history to step back through). It runs on the main looper; its listeners hear every change.
 */
class MusicPlayer(@JvmField val context: Context) : Player {
    /**
     * The same settings object is handed to the controller, so the setters below change it and
     * then ask the controller to refresh.
     */
    @JvmField val settings = PlaybackSettings()
    @JvmField val player = PlayerController(context, settings)
    var queue: List<QueueItem> = emptyList()
    var currentIndex = 0
    var currentRequest: TrackRequest? = null
    /**
     * Raised by every load; a finish or failure tagged with an older id is ignored.
     */
    var currentRequestId = 0L
    var currentKey: String? = null
    /**
     * Keys of requests whose load has started; onLoadFailed removes one, and setMediaItems treats
     * a key found here as already loading.
     */
    val pendingKeys = HashSet<String>()
    val shuffleState = ShuffleState()
    /**
     * Read from the controller's flow on every access, so a setPlaybackMode change applies from
     * the next song end or skip.
     */
    val playbackMode: PlaybackMode get() = player.shuffleModeFlow.value
    private var prepared = false
    private var loading = false
    private var ended = false
    private var playWhenReady = false
    private var loadJob: Job? = null
    private val listeners = CopyOnWriteArrayList<Player.Listener>()
    /**
     * Main.immediate runs launched work at once when already on the main thread; SupervisorJob
     * keeps one failing child from cancelling the others.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    init {
        NowPlaying.engine.value = player
        // The song end is handed to the scope, so onSongEnded always runs on the main thread,
        // whichever thread signals it.
        player.onSongEnd = { scope.launch { onSongEnded() } }
        // Any change in position, play state or header refreshes the listeners; this collector
        // lives until release cancels the scope.
        scope.launch { merge(player.positionMs, player.playState, player.songHeaderFlow).collect { notifyChanged() } }
    }

    /** PLAYING while the user wants it to play (through a load too), else PAUSED once a module is loaded. */
    @get:JvmName("getPlayState")
    val playbackState: PlayState
        get() = when {
            // Checked before loading: a load started with autoPlay reports PLAYING, while a load
            // after a pause reports LOADING.
            playWhenReady -> PlayState.PLAYING
            loading -> PlayState.LOADING
            player.player != null -> PlayState.PAUSED
            else -> PlayState.STOPPED
        }

    /** Copies an archive entry out of its archive (request.location) into the cache's temporary folder. */
    suspend fun loadFromSource(request: TrackRequest, cache: SongCacheManager): Result<String> = runCatching {
        // The first argument is the entry's last path segment ("mods/a.xm" gives "a.xm"); the
        // second joins the archive location and the entry with "#".
        val name = cache.buildCacheFileName(request.entryName.substringAfterLast('/'), request.location + "#" + request.entryName)
        val target = File(cache.tempDir, name)
        // Unit when copied, else the boxed failure, which is thrown.
        Preconditions.throwOnFailure(TypedHolder(context, 3).copyToFile(Uri.parse(request.location), request.entryName, target))
        target.absolutePath
    }

    /** A failed load of the current request stops there: nothing plays, and its message is the status. */
    fun onLoadFailed(error: Throwable, requestId: Long, mode: PlayMode, startIndex: Int, request: TrackRequest) {
        // Removed before the id check, so a superseded request that failed no longer counts as
        // pending.
        pendingKeys.remove(request.trackKey())
        // A failure of an older request changes nothing else; only the newest request may stop
        // loading and set the status.
        if (requestId != currentRequestId) return
        Log.w(TAG, "Loading ${request.entryName} (item $startIndex, $mode) failed", error)
        loading = false
        // Clearing the wish to play keeps playbackState from reporting PLAYING for a track that
        // never loaded.
        playWhenReady = false
        NowPlaying.setStatus(error.message ?: error.toString())
        notifyChanged()
    }

    fun notifyChanged() {
        for (listener in listeners) {
            listener.onEvents(this)
        }
    }

    private fun load(index: Int, mode: PlayMode, autoPlay: Boolean) {
        // An index outside the queue or an unplayable item returns before anything changes,
        // currentIndex included.
        val request = queue.getOrNull(index)?.let { requestFor(it) } ?: return
        // The new id is both stored and captured by the job below, so later loads make this one
        // stale.
        val requestId = ++currentRequestId
        currentIndex = index
        pendingKeys.add(request.trackKey())
        loading = true
        ended = false
        // autoPlay false leaves playWhenReady as it was, so a paused player stays paused and a
        // playing one keeps wanting to play.
        if (autoPlay) playWhenReady = true
        val previous = loadJob
        loadJob = scope.launch {
            // The previous load is cancelled and awaited inside the new job, so two loaders never
            // run at the same time.
            previous?.cancelAndJoin()
            // The loader reports the failures it returns; one it throws (a subsong that cannot be
            // selected) is reported here.
            runCatching { TrackLoader(this@MusicPlayer, request, requestId, index, mode, autoPlay)() }
                .exceptionOrNull()?.let { onLoadFailed(it, requestId, mode, index, request) }
            // Only the newest request clears loading; an older job finishing late must not end a
            // newer load's loading state.
            if (requestId == currentRequestId) {
                loading = false
                notifyChanged()
            }
        }
        // Listeners hear the new index and loading flag from this call as well, not only when the
        // job ends.
        notifyChanged()
    }

    /** At a song's end the playback mode picks what follows; past the queue's end playback stops. */
    private fun onSongEnded() {
        when (playbackMode) {
            // Repeat reloads the same index from the start rather than seeking.
            PlaybackMode.REPEAT -> load(currentIndex, PlayMode.AUTO_NEXT, true)
            else -> if (!next(false)) {
                // Reached only when next(false) finds nothing; ended makes getPlaybackState report
                // STATE_ENDED.
                ended = true
                playWhenReady = false
                player.stop(true)
                notifyChanged()
            }
        }
    }

    private fun next(user: Boolean): Boolean {
        // Shuffle takes a random pending index; otherwise the first playable item after the
        // current one is taken. With current 1 and items 2 and 3 unplayable, that is 4. Finding
        // nothing in either branch returns false and changes nothing.
        val index = if (playbackMode == PlaybackMode.SHUFFLE) {
            shuffleState.next(currentIndex)
        } else {
            (currentIndex + 1 until queue.size).firstOrNull { requestFor(queue[it]) != null }
        } ?: return false
        val mode = when {
            playbackMode == PlaybackMode.SHUFFLE -> if (user) PlayMode.USER_SHUFFLE else PlayMode.AUTO_SHUFFLE
            else -> if (user) PlayMode.USER else PlayMode.AUTO_NEXT
        }
        load(index, mode, true)
        return true
    }

    // The settings the service's tracker.set_* commands change, applied to the loaded module too.

    fun setStereoSeparation(percent: Int) {
        settings.stereoSeparation = percent
        // Applied straight to a loaded module; with none loaded it is only stored for the next
        // one.
        player.player?.module?.setRenderParam(percent)
    }

    fun setInterpolation(mode: InterpolationMode) {
        settings.interpolation = mode
        // Interpolation reaches the engine through refresh, not by a direct call as stereo
        // separation does.
        player.refresh()
    }

    fun setBufferDuration(milliseconds: Int) {
        settings.bufferDuration = milliseconds
        player.refresh()
    }

    fun setLoopMode(mode: LoopMode) {
        // The boolean setting and repeatModeFlow are both set, so they always agree.
        settings.repeatMode = mode == LoopMode.REPEAT
        player.repeatModeFlow.value = mode
        player.refresh()
    }

    fun setPlaybackMode(mode: PlaybackMode) {
        player.shuffleModeFlow.value = mode
        player.refresh()
    }

    /**
     * The shared engine is cleared first, then the scope is cancelled before the controller is
     * released, so no queued song end or load runs against the released controller.
     */
    fun release() {
        NowPlaying.engine.value = null
        scope.cancel()
        player.release(true)
        listeners.clear()
    }

    // Player: what the session's controllers drive and read.

    /** A new queue; unless its start item is what plays or loads already, that item loads once prepared. */
    override fun setMediaItems(items: List<QueueItem>, startIndex: Int, startPositionMs: Long) {
        // A negative start index is treated as 0.
        val start = startIndex.coerceAtLeast(0)
        val key = items.getOrNull(start)?.let { requestFor(it) }?.trackKey()
        // same is true when the start item's key is what plays or is loading, so sending the queue
        // that already plays again does not restart its song.
        val same = key != null && (key == currentKey || key in pendingKeys)
        // Copied, so later changes to the caller's list do not reach the queue.
        queue = ArrayList(items)
        currentIndex = start
        // Every new queue restarts the shuffle round over its playable indexes only.
        shuffleState.reset(queue.indices.filter { requestFor(queue[it]) != null })
        // Before prepare nothing loads; prepare later loads currentIndex.
        if (prepared && !same) {
            load(start, PlayMode.USER, true)
        } else {
            notifyChanged()
        }
    }

    /** Loads the current item and plays it; again after a failure. */
    override fun prepare() {
        val first = !prepared
        prepared = true
        // The first call always loads. Later calls load only when idle with no module, such as
        // after a failed load, and do nothing during a load or while a module is loaded.
        if (first || (!loading && player.player == null)) {
            load(currentIndex, PlayMode.USER, true)
        }
    }

    override fun play() {
        playWhenReady = true
        // During a load, or with no module, only playWhenReady is set.
        if (!loading && player.player != null) {
            player.continuePlayback()
        }
        notifyChanged()
    }

    override fun pause() {
        playWhenReady = false
        player.pause()
        // The position is taken after pausing, so it reports where playback stopped.
        player.updatePosition()
        notifyChanged()
    }

    override fun seekTo(positionMs: Long) {
        // The current subsong is passed along; it is null for a module played as a whole.
        player.seekTo(positionMs, currentRequest?.subsong)
        notifyChanged()
    }

    override fun seekToDefaultPosition(mediaItemIndex: Int) {
        // Seeking the loaded current item restarts it in place. Any other item, or the current one
        // while loading or unloaded, is loaded again and keeps the current play or pause choice.
        if (mediaItemIndex == currentIndex && !loading && player.player != null) {
            seekTo(0)
        } else {
            load(mediaItemIndex, PlayMode.USER, playWhenReady)
        }
    }

    override fun seekToNext() {
        next(true)
    }

    /** Back through the shuffle history in shuffle mode, else to the previous playable item. */
    override fun seekToPrevious() {
        if (playbackMode == PlaybackMode.SHUFFLE) {
            // A null from previous(), meaning no earlier shuffled play, leaves playback as it is.
            shuffleState.previous()?.let { load(it, PlayMode.USER_SHUFFLE, true) }
            return
        }
        // Steps back over unplayable items; with none before the current one, nothing happens.
        val index = (currentIndex - 1 downTo 0).firstOrNull { requestFor(queue[it]) != null } ?: return
        load(index, PlayMode.USER, true)
    }

    /**
     * Order matters: before prepare or with an empty queue the state is idle, even during a load;
     * loading outranks ended, and ended outranks a loaded module.
     */
    override fun getPlaybackState(): Int = when {
        !prepared || queue.isEmpty() -> Player.STATE_IDLE
        loading -> Player.STATE_BUFFERING
        ended -> Player.STATE_ENDED
        player.player != null -> Player.STATE_READY
        else -> Player.STATE_IDLE
    }

    /**
     * Needs a ready module, the user's wish to play and the engine actually playing, so a play
     * requested during a load is not yet playing.
     */
    override fun isPlaying(): Boolean = getPlaybackState() == Player.STATE_READY && playWhenReady && player.playState.value == PlayState.PLAYING

    override fun getMediaItemCount(): Int = queue.size

    override fun getMediaItemAt(index: Int): QueueItem = queue[index]

    override fun getCurrentMediaItemIndex(): Int = currentIndex

    override fun getCurrentMediaItem(): QueueItem? = queue.getOrNull(currentIndex)

    override fun getCurrentPosition(): Long = player.positionMs.value

    /** The decoders tell no song length, so the duration is unknown. */
    override fun getDuration(): Long = Player.TIME_UNSET

    /** The module's title and artist; a module without a title is called by its item's title. */
    override fun getMediaMetadata(): TrackMetadata {
        val builder = TrackMetadataBuilder()
        // The header belongs to the engine's last module, so it is used only while a module is
        // loaded; otherwise the queue item's title shows and there is no artist.
        val header = player.songHeaderFlow.value as SongHeader?
        val item = getCurrentMediaItem()?.mediaMetadata
        // A blank module title also falls back to the item's title.
        builder.title = header?.title?.takeIf { it.isNotBlank() && player.player != null } ?: item?.title
        builder.artist = header?.artist?.takeIf { it.isNotBlank() && player.player != null }
        return TrackMetadata(builder)
    }

    override fun addListener(listener: Player.Listener) {
        listeners.add(listener)
    }

    override fun removeListener(listener: Player.Listener) {
        listeners.remove(listener)
    }

    companion object {
        private const val TAG = "MusicPlayer"

        /** The request for a playable queue item, from the playback_* extras the controller gave it. */
        @JvmStatic
        fun requestFor(item: QueueItem): TrackRequest? {
            val extras = item.mediaMetadata?.extras ?: return null
            // Items without the playable flag, a known kind or a non-empty source give null, and
            // next and previous skip them.
            if (!extras.getBoolean("playback_is_playable")) return null
            // The kind is matched by its enum name; an unknown or missing name gives null.
            val kind = SourceKind.entries.firstOrNull { it.name == extras.getString("playback_type") } ?: return null
            val source = extras.getString("playback_source")?.takeIf { it.isNotEmpty() } ?: return null
            val name = extras.getString("playback_file_name").orEmpty()
            // -1 is the default when the extra is missing, and any negative value means no
            // subsong.
            val subsong = extras.getInt("playback_subsong_index", -1).takeIf { it >= 0 }
            // For an archive entry, the location is the archive's Uri and the name is its entry
            // path, falling back to the file name; a missing archive Uri makes the item
            // unplayable.
            if (kind == SourceKind.ARCHIVE_ENTRY) {
                val archive = extras.getString("playback_archive_uri") ?: return null
                return TrackRequest(kind, archive, extras.getString("playback_archive_entry_path") ?: name, subsong)
            }
            return TrackRequest(kind, source, name, subsong)
        }
    }
}
