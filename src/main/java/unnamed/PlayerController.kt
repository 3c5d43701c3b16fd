/*
 * Controls playback of a loaded module. It holds the ModulePlayer and the AudioOutput, starts the
 * output's render thread, takes and gives up audio focus, and seeks by rendering silently. Play
 * state, session, channel mutes, song information, position and loop modes are published through
 * state holders, each exposed through a ReadOnlyState view. Loading runs ModuleTaskContinuation on
 * Dispatchers.Default, and onModuleLoaded then fills in the song information and mutes. play
 * launches PlaybackPoller in scope, and pause and release cancel it. Output state changes are made
 * under the output's lock and end with stateChanged.signalAll to wake its waiters.
 */
package unnamed

import android.content.Context
import android.media.AudioManager
import android.media.AudioTimestamp

import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Owns the module player and the audio output thread, and publishes play state,
 * channel mutes and song information as state flows.
 */
class PlayerController(@JvmField val context: Context, settings: PlaybackSettings) {
    /**
     * Each mutable holder is paired with a read-only view. Writes go through the mutable holder
     * only.
     */
    val mutableState = StateHolders.create(PlayState.STOPPED)
    val playState = ReadOnlyState(mutableState)

    val mutableSession = StateHolders.create<Any?>(null)
    val currentSession = ReadOnlyState(mutableSession)

    val mutableChannelMutes = StateHolders.create<ChannelMuteState?>(null)
    val channelMuteState = ReadOnlyState(mutableChannelMutes)

    val mutableSongInfo = StateHolders.create<List<String>>(emptyList())
    val songInfoState = ReadOnlyState(mutableSongInfo)

    @JvmField var player: ModulePlayer? = null
    @JvmField var output: AudioOutput? = null
    /**
     * playlist and track are second names for player and output and read and write the same
     * fields.
     */
    var playlist: ModulePlayer?
        get() = player
        set(value) {
            player = value
        }
    var track: AudioOutput?
        get() = output
        set(value) {
            output = value
        }
    /**
     * The job of the running PlaybackPoller. play cancels the previous job before launching a new
     * one, and pause and release cancel it and set it to null.
     */
    var playbackJob: Job? = null
    val audioFocus: AudioFocusManager
    /**
     * Because of the SupervisorJob, a failing child such as the poller does not cancel the scope
     * or its other children.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    /**
     * Channel of capacity one, read through receiveAsFlow. With receiveAsFlow, each element goes
     * to only one collector.
     */
    val queueCh = Channel<Any?>(1)
    val commandQueue = queueCh.receiveAsFlow()

    /**
     * Both modes start at REPEAT, and that pair is the one for which applyLooping turns looping
     * on.
     */
    val repeatModeFlow = StateHolders.create(LoopMode.REPEAT)
    val shuffleModeFlow = StateHolders.create(PlaybackMode.REPEAT)
    @JvmField var settings: PlaybackSettings = settings
    val repeatMode = ReadOnlyState(repeatModeFlow)
    val shuffleMode = ReadOnlyState(shuffleModeFlow)

    init {
        // "audio" is the value of Context.AUDIO_SERVICE. The focus manager starts with the focus
        // behavior of the settings passed in.
        val am = context.getSystemService("audio") as AudioManager
        audioFocus = AudioFocusManager(am, this)
        audioFocus.focusBehavior = this.settings.focusBehavior
    }

    // The names the module load (ModuleTaskContinuation kind 3) and the service's player use for
    // the members above.
    @JvmField val playStateFlow = mutableState as StateHolder<Any?>
    @JvmField val playModeFlow = shuffleModeFlow as StateHolder<Any?>
    @JvmField val songHeaderFlow = StateHolders.create<SongHeader?>(null) as StateHolder<Any?>
    @JvmField val loadedSignal = StateHolders.create<Any?>(null)
    @JvmField val outputState = OutputState()
    /**
     * Position in milliseconds, written by updatePosition.
     */
    val positionMs = StateHolders.create(0L)
    val moduleWrapper: ModulePlayer? get() = player

    /** Runs (from the render thread) when the song has ended. */
    @Volatile var onSongEnd: (() -> Unit)? = null

    /**
     * open, stop, startPlayback and continuePlayback only forward to loadSong, release and play.
     * startPlayback and continuePlayback do exactly the same thing.
     */
    suspend fun open(path: String, name: String): Result<Unit> = loadSong(path, name)

    fun stop(resetState: Boolean) = release(resetState)

    fun startPlayback() = play()

    fun continuePlayback() = play()

    /** Applies the looping and the interpolation and buffer settings to the loaded module. */
    fun refresh() {
        applyLooping()
        // A null player or output skips that setting without raising an error.
        player?.module?.setLinearInterpolation(settings.interpolation)
        output?.setBufferDuration(settings.bufferDuration)
    }

    /** Publishes the heard position, read from the output while it plays. */
    fun updatePosition() {
        val list = playlist ?: return
        val streamer = track
        // The frame count is read from the output only while it plays. When paused or stopped, the
        // player's own position stands, as set by pause or seekTo.
        if (streamer != null && streamer.state == PlayState.PLAYING) {
            list.position = streamer.playedFrames()
        }
        val rate = list.format.sampleRate
        // Converts frames to milliseconds: 88200 frames at 44100 Hz gives 2000 ms. A rate of zero
        // gives 0 instead of dividing by zero.
        positionMs.value = if (rate > 0) list.position * 1000 / rate else 0L
    }

    /**
     * Moves the song to positionMs with the output held: back to its start (or to the subsong's) when
     * that lies behind, then forward by rendering silently.
     */
    fun seekTo(positionMs: Long, subsong: Int?) {
        val list = playlist ?: return
        val streamer = track ?: return
        // Converts milliseconds to frames: 1500 ms at 48000 Hz gives 72000 frames. Multiplying
        // before dividing keeps the truncation to the final step.
        val target = positionMs * list.format.sampleRate / 1000
        // Under the output's lock, the state is set to PAUSED and the track is paused and flushed.
        // The previous state is put back once rendering ahead is done.
        streamer.lock.lock()
        try {
            val state = streamer.state
            streamer.state = PlayState.PAUSED
            streamer.audioTrack.pause()
            streamer.audioTrack.flush()
            // Rendering only moves forward. A target behind the current position therefore first
            // rewinds, to song position 0 or, when a subsong is given, to that subsong's start.
            if (target < list.position) {
                if (subsong == null) list.module.setSongPosition(0) else list.module.selectSubsong(subsong)
                list.position = 0
            }
            val left = FloatArray(AudioOutput.CHUNK_FRAMES)
            val right = FloatArray(AudioOutput.CHUNK_FRAMES)
            while (list.position < target) {
                // Each read asks for at most one chunk and never more than remains, so the
                // position lands exactly on the target unless the module stops returning frames.
                val read = list.module.read(left, right, minOf(AudioOutput.CHUNK_FRAMES.toLong(), target - list.position).toInt())
                // A read of zero or fewer frames ends the loop, leaving the position short of the
                // target.
                if (read <= 0) break
                list.position += read
            }
            // Both frame counters restart at the new position, so played frames are counted from
            // here.
            streamer.baseFrame.set(list.position)
            streamer.writtenFrames.set(list.position)
            list.sampleOffset = 0
            list.eventBuffer.clear()
            // The track resumes only if it was playing before the seek.
            if (state == PlayState.PLAYING) streamer.audioTrack.play()
            streamer.state = state
            streamer.stateChanged.signalAll()
        } finally {
            streamer.lock.unlock()
        }
        // Publishes the new position after the lock has been released.
        updatePosition()
    }

    fun songEnded() {
        updatePlayState()
        onSongEnd?.invoke()
    }

    suspend fun loadSong(path: String, name: String): Result<Unit> {
        // The load runs on Dispatchers.Default, and the caller suspends until
        // ModuleTaskContinuation returns its Result.
        return jb1.withContext(Dispatchers.Default, ModuleTaskContinuation(this, name, path, null, 3))
    }

    fun pause() {
        val streamer = this.track ?: return
        val writtenFrames = streamer.writtenFrames
        val baseFrame = streamer.baseFrame
        val audioTrack = streamer.audioTrack
        val lock = streamer.lock
        lock.lock()
        try {
            if (streamer.state == PlayState.PLAYING) {
                val timestamp = AudioTimestamp()
                val played: Long
                // The timestamp is preferred. For example, baseFrame 1000, 5000 frames written and
                // a framePosition of 4500 give 4000 played and a position of 5000.
                if (audioTrack.getTimestamp(timestamp)) {
                    val available = writtenFrames.get() - baseFrame.get()
                    // The played count from the timestamp is passed through coerceIn with 0 and the
                    // frames actually written since baseFrame.
                    played = timestamp.framePosition.coerceIn(0L, available)
                } else {
                    // The head position is a signed 32-bit int, so it is masked to its unsigned
                    // value; -1 reads as 4294967295.
                    played = audioTrack.playbackHeadPosition.toLong() and 0xffffffffL
                }
                val position = baseFrame.get() + played
                // The flush drops frames that were not yet heard. The written and base counters
                // therefore reset to the heard position, the other counters reset to zero, and the
                // player restarts rendering from that position.
                streamer.state = PlayState.PAUSED
                audioTrack.pause()
                audioTrack.flush()
                baseFrame.set(position)
                writtenFrames.set(position)
                streamer.pendingFrames.set(0L)
                streamer.renderedFrames.set(0L)
                streamer.droppedFrames.set(0L)
                val list = streamer.playList
                list.eventBuffer.clear()
                list.position = position
                list.sampleOffset = 0
                streamer.stateChanged.signalAll()
            }
        } finally {
            lock.unlock()
        }
        // Focus is given up and the poller stopped even when the output was not playing.
        val focus = this.audioFocus
        focus.audioManager.abandonAudioFocusRequest(focus.focusRequest)
        updatePlayState()
        playbackJob?.cancel(null)
        playbackJob = null
    }

    fun play() {
        // Without an output, play does nothing.
        val streamer = this.track
        if (streamer != null) {
            val focus = this.audioFocus
            focus.focusBehavior = settings.focusBehavior
            // If focus is denied, play does nothing at all.
            if (focus.audioManager.requestAudioFocus(focus.focusRequest) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                val lock = streamer.lock
                lock.lock()
                try {
                    // A released output is left untouched, but the play state is still refreshed
                    // and the poller relaunched below.
                    if (streamer.state != PlayState.RELEASED) {
                        // The render thread is created once per output and kept. Later calls only
                        // change the state and restart the track.
                        if (streamer.worker == null) {
                            val worker = Thread({ streamer.renderLoop() }, "AudioThread")
                            worker.start()
                            streamer.worker = worker
                        }
                        streamer.state = PlayState.PLAYING
                        streamer.audioTrack.play()
                        streamer.stateChanged.signalAll()
                    }
                } finally {
                    lock.unlock()
                }
                updatePlayState()
                playbackJob?.cancel(null)
                playbackJob = null
                // The old poller is cancelled before the new one starts, so at most one runs per
                // controller.
                playbackJob = scope.launch(block = PlaybackPoller(this, null))
            }
        }
    }

    fun refreshChannelMutes() {
        val list = this.playlist
        if (list != null) {
            // If a mute state is already published, it is updated in place from the module.
            // Otherwise one is created from the output.
            val state = mutableChannelMutes.value
            if (state != null) {
                val channelCount = list.channelCount
                val muted = BooleanArray(channelCount)
                for (channel in 0 until channelCount) {
                    // Mutes are only read back once playback has a position.
                    val isMuted: Boolean
                    if (list.position != 0L) {
                        // Channels beyond the length of m_MutedChannels count as unmuted.
                        if (channel < list.m_MutedChannels.size) {
                            isMuted = list.m_MutedChannels[channel]
                        } else {
                            isMuted = false
                        }
                    } else {
                        isMuted = false
                    }
                    muted[channel] = isMuted
                }
                // Only channels present in both the module and the published state are copied: 8
                // module channels and a 4-channel state copy channels 0 to 3.
                for (channel in 0 until state.channelCount) {
                    if (channel < channelCount) {
                        state.muted[channel] = muted[channel]
                    }
                }
                mutableChannelMutes.updateState(null, state)
                return
            }
            val current = this.playlist
            val created: ChannelMuteState?
            if (current != null) {
                val streamer = this.track
                if (streamer != null) {
                    // If creating the mute state fails, the error is swallowed and nothing is
                    // published.
                    created = try {
                        current.createMuteState(streamer)
                    } catch (e: Exception) {
                        null
                    }
                } else {
                    created = null
                }
            } else {
                created = null
            }
            if (created != null) {
                mutableChannelMutes.updateState(null, created)
            }
        }
    }

    /** Mutes a channel of the loaded module or unmutes it, and publishes the channel mutes anew. */
    fun toggleChannelMute(channel: Int) {
        val module = playlist?.module ?: return
        module.setChannelMuted(channel, !module.isChannelMuted(channel))
        refreshChannelMutes()
        val state = mutableChannelMutes.value ?: return
        // refreshChannelMutes changed the same object in place and published it again. A new
        // ChannelMuteState with a copied array is published here instead.
        mutableChannelMutes.value = ChannelMuteState(state.channelCount, state.muted.copyOf())
    }

    fun release(resetState: Boolean) {
        playbackJob?.cancel(null)
        playbackJob = null
        val focus = this.audioFocus
        focus.audioManager.abandonAudioFocusRequest(focus.focusRequest)
        // Each teardown step has its own try, so a failure in one does not skip the rest. The
        // errors are discarded.
        try {
            track?.stop()
        } catch (e: Exception) {
        }
        try {
            track?.release()
        } catch (e: Exception) {
        }
        try {
            val list = playlist
            if (list != null) {
                list.sequencer.release()
                list.close()
                // PlaybackLock.held is cleared only when a player exists and both its sequencer
                // release and close return without throwing.
                PlaybackLock.held = false
            }
        } catch (e: Exception) {
        }
        // Fields and published state are cleared whatever happened above. The play state becomes
        // STOPPED only when resetState is true.
        track = null
        playlist = null
        mutableChannelMutes.setState(null)
        mutableSongInfo.updateState(null, emptyList<String>())
        mutableSession.setState(null)
        if (resetState) {
            mutableState.updateState(null, PlayState.STOPPED)
        }
    }

    fun applyLooping() {
        val list = this.playlist
        if (list != null) {
            // Looping is on only when both modes are REPEAT. Any other pair turns it off.
            list.sequencer.setLooping(repeatModeFlow.value == LoopMode.REPEAT && shuffleModeFlow.value == PlaybackMode.REPEAT)
        }
    }

    fun updatePlayState() {
        val streamer = this.track
        var state = PlayState.STOPPED
        if (streamer != null) {
            // AudioTrack play state 3 (PLAYSTATE_PLAYING) maps to PLAYING and 2 (PLAYSTATE_PAUSED)
            // to PAUSED. Any other value, or having no output, gives STOPPED.
            val trackState = streamer.audioTrack.playState
            if (trackState != 1) {
                if (trackState != 2) {
                    if (trackState == 3) {
                        state = PlayState.PLAYING
                    }
                } else {
                    state = PlayState.PAUSED
                }
            }
        }
        mutableState.updateState(null, state)
    }

    companion object {
        /** After a load: the song information and the channel mutes of the new module. */
        @JvmStatic
        fun onModuleLoaded(controller: PlayerController) {
            updateSongInfo(controller)
            controller.refreshChannelMutes()
        }

        @JvmStatic
        fun updateSongInfo(controller: PlayerController) {
            val songInfo = controller.mutableSongInfo
            val list = controller.playlist
            if (list != null) {
                val header = list.m_SongHeader
                val extraEntries = header.extraEntries
                val entries = header.entries
                val lines = ArrayList<String>()
                if (!entries.isEmpty()) {
                    val title = header.title
                    lines.add(title ?: "")
                }
                var extraNumber = 1
                var number = 1
                for (entry in entries) {
                    // Numbers are zero-padded to two digits in the default locale, so entry 3
                    // named Intro gives "03: Intro".
                    lines.add(String.format(Locale.getDefault(), "%02d: %s", number, entry.name))
                    number++
                }
                // The second list restarts its numbering after a blank line.
                if (!extraEntries.isEmpty()) {
                    lines.add("")
                } else {
                    extraNumber = number
                }
                for (entry in extraEntries) {
                    lines.add(String.format(Locale.getDefault(), "%02d: %s", extraNumber, entry.name))
                    extraNumber++
                }
                // This blank line is added whether or not either list has entries.
                lines.add("")
                val comment = header.comment
                if (comment != null && comment.length > 0) {
                    lines.add(comment)
                }
                val copyright = header.copyright
                if (copyright != null && copyright.length > 0) {
                    lines.add(copyright)
                }
                val artist = header.artist
                if (artist != null && artist.length > 0) {
                    lines.add("Artist: " + artist)
                }
                val date = header.date
                if (date != null && date.length > 0) {
                    lines.add("Date: " + date)
                }
                songInfo.updateState(null, lines)
                return
            }
            // With no player loaded, an empty list is published.
            songInfo.updateState(null, emptyList<String>())
        }
    }
}
