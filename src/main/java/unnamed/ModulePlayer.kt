/*
 * Wraps a ChipPlayer decoder together with the output format and the state the playback controller
 * moves: listener, audio output, header, heard position, chunk offset and pending events. load
 * reads a whole file into the decoder. When the decoder accepts it, load builds the header and
 * marks PlaybackLock held, and release unloads and clears that mark. Mute flags and the channel
 * count are read live from the decoder on every access.
 */
package unnamed

import java.io.File

/** The output's sample rate: the decoder renders at it and the track plays 16-bit stereo PCM at it. */
class OutputFormat(@JvmField val sampleRate: Int)

/** What a loaded module tells of itself: its title, sample names, then instrument names, comment, artist, date. */
class SongHeader(
    @JvmField val title: String?,
    @JvmField val artist: String?,
    @JvmField val date: String?,
    @JvmField val comment: String?,
    @JvmField val copyright: String?,
    @JvmField val entries: List<Entry>,
    @JvmField val extraEntries: List<Entry>,
) {
    class Entry(@JvmField val name: String)

    companion object {
        /** The header of the module the decoder holds; the decoders know no copyright line. */
        @JvmStatic
        fun of(module: ChipPlayer): SongHeader = SongHeader(
            module.title, module.getMetadata("artist"), module.getMetadata("date"), module.getMetadata("message"), null,
            module.sampleNames.map { Entry(it) }, module.instrumentNames.map { Entry(it) },
        )
    }
}

/** Which channels of the loaded module are muted. */
class ChannelMuteState(@JvmField val channelCount: Int, @JvmField val muted: BooleanArray)

/**
 * A module loaded into its decoder, as the output renders it: the song header, the channel mutes and
 * the position in frames that has been heard (moved by the controller from the output's counters).
 * The decoder is also the sequencer the controller loops and releases.
 */
class ModulePlayer(@JvmField val format: OutputFormat, @JvmField val module: ChipPlayer) {
    @JvmField var listener: PlayerListener? = null
    @JvmField var output: AudioOutput? = null
    @JvmField var songHeader: SongHeader? = null

    /**
     * Volatile, so a write from one thread is seen by others without a lock; load sets it back to
     * 0 frames.
     */
    @Volatile
    @JvmField
    var position = 0L

    /** Frames of the render thread's current chunk already written; pause drops the rest. */
    @Volatile
    @JvmField
    var sampleOffset = 0

    /** Events rendered ahead of what has been heard; pause drops them with the flushed audio. */
    @JvmField val eventBuffer = ArrayList<Any>()

    /**
     * Returns this very object, so the sequencer and the player are one instance.
     */
    val sequencer: ModulePlayer get() = this

    /**
     * Reading this before a successful load throws UninitializedPropertyAccessException instead of
     * giving null.
     */
    val m_SongHeader: SongHeader get() = songHeader ?: throw UninitializedPropertyAccessException("lateinit property m_SongHeader has not been initialized")

    val channelCount: Int get() = module.channelCount

    /**
     * Builds a new array on every read, so writing into it mutes nothing. With 4 channels and
     * channel 2 muted it gives [false, false, true, false].
     */
    val m_MutedChannels: BooleanArray get() = BooleanArray(channelCount) { module.isChannelMuted(it) }

    /** Reads the file into the decoder; a module it takes gets its header, and holds the engine. */
    fun load(path: String) {
        // The whole file is read into memory; if reading throws, the decoder and position are not
        // touched.
        module.load(File(path).readBytes())
        position = 0
        // A zero handle means the decoder took nothing; songHeader then keeps whatever it held
        // before and the lock stays as it was.
        if (module.handle != 0L) {
            songHeader = SongHeader.of(module)
            PlaybackLock.held = true
        }
    }

    fun createMuteState(output: AudioOutput): ChannelMuteState = ChannelMuteState(channelCount, m_MutedChannels)

    fun setLooping(looping: Boolean) = module.setRepeat(looping)

    fun release() {
        module.unload()
        // The lock is cleared on every call, whether or not a module was loaded.
        PlaybackLock.held = false
    }

    /**
     * Does exactly what release does.
     */
    fun close() = release()
}
