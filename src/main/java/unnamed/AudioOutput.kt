/*
 * Plays a module through an AudioTrack and holds the player's audio settings, focus handling and
 * position polling. AudioOutput's render thread and its callers meet at lock: state changes go
 * through it and signal stateChanged, which wakes the waiting loop. The frame counters are atomics
 * read across threads. sampleOffset on the module player marks how much of the current chunk the
 * track has taken.
 */
package unnamed

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioTimestamp
import android.media.AudioTrack
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * The module's sound: an AudioTrack playing 16-bit stereo PCM at the output rate, fed by a render
 * thread (renderLoop) that reads the module player while the state is PLAYING and waits otherwise.
 * writtenFrames counts what was written; the track's own frame count starts at baseFrame (pause
 * flushes the track and moves it).
 */
class AudioOutput(@JvmField val playList: ModulePlayer, @JvmField val format: OutputFormat, context: Context, outputDevice: Int?) {
    /**
     * The buffer is at least two chunks: 1024 frames times 4 bytes (two 16-bit channels) times 2
     * gives 8192 bytes, or the platform minimum if that is larger.
     */
    @JvmField
    val track: AudioTrack = AudioTrack.Builder()
        .setAudioAttributes(AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build())
        .setAudioFormat(
            AudioFormat.Builder().setEncoding(AudioFormat.ENCODING_PCM_16BIT).setSampleRate(format.sampleRate)
                .setChannelMask(AudioFormat.CHANNEL_OUT_STEREO).build(),
        )
        .setBufferSizeInBytes(maxOf(AudioTrack.getMinBufferSize(format.sampleRate, AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_16BIT), CHUNK_FRAMES * 4 * 2))
        .setTransferMode(AudioTrack.MODE_STREAM)
        .build()
    val audioTrack: AudioTrack get() = track
    val lock = ReentrantLock()
    val stateChanged: Condition = lock.newCondition()

    @Volatile
    var state = PlayState.PAUSED

    @Volatile
    var worker: Thread? = null
    val writtenFrames = AtomicLong()
    val baseFrame = AtomicLong()
    val pendingFrames = AtomicLong()
    val renderedFrames = AtomicLong()
    val droppedFrames = AtomicLong()

    init {
        // Null and 0 keep the system's routing; an id not among the current outputs is ignored
        // too.
        if (outputDevice != null && outputDevice != 0) {
            val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS).firstOrNull { it.id == outputDevice }?.let { track.setPreferredDevice(it) }
        }
    }

    /** The track's buffer, so that about this much sound is queued ahead of the speaker. */
    fun setBufferDuration(milliseconds: Int) {
        // Example: 48000 Hz and 250 ms give 12000 frames, while 10 ms gives 480, which is raised
        // to one chunk of 1024. The Long product avoids Int overflow.
        track.bufferSizeInFrames = maxOf(CHUNK_FRAMES, (format.sampleRate.toLong() * milliseconds / 1000).toInt())
    }

    /** The frames heard so far: the track's position (its timestamp, else its head) after baseFrame. */
    fun playedFrames(): Long {
        val timestamp = AudioTimestamp()
        val base = baseFrame.get()
        // The timestamp position is clamped to what was written since baseFrame; the head position
        // is a 32-bit counter read as unsigned.
        val played = if (track.getTimestamp(timestamp)) {
            timestamp.framePosition.coerceIn(0L, writtenFrames.get() - base)
        } else {
            track.playbackHeadPosition.toLong() and 0xffffffffL
        }
        return base + played
    }

    /**
     * Renders chunks of the module and writes them to the track (blocking) while PLAYING. A read of
     * no frames is the song's end: the output stops and the player's listener hears it.
     */
    fun renderLoop() {
        // The sample and byte buffers are allocated once and reused for every chunk.
        val left = FloatArray(CHUNK_FRAMES)
        val right = FloatArray(CHUNK_FRAMES)
        val pcm = ByteBuffer.allocate(CHUNK_FRAMES * 4).order(ByteOrder.LITTLE_ENDIAN)
        // frames outlives a single pass, so a partly written chunk can be resent from sampleOffset
        // on the next pass.
        var frames = 0
        while (true) {
            lock.withLock {
                // The condition is rechecked after every wake, so a spurious wakeup or a signal
                // for STOPPED just waits again.
                while (state != PlayState.PLAYING && state != PlayState.RELEASED) {
                    stateChanged.await()
                }
                if (state == PlayState.RELEASED) {
                    return
                }
            }
            // A new chunk is rendered when the offset is 0 or has reached frames (the last chunk
            // was fully taken); otherwise the remainder of the old chunk is written.
            if (playList.sampleOffset == 0 || playList.sampleOffset >= frames) {
                frames = playList.module.read(left, right, CHUNK_FRAMES)
                if (frames <= 0) {
                    playList.sampleOffset = 0
                    lock.withLock {
                        // Only a playing output becomes STOPPED, so a concurrent release stays
                        // RELEASED; the listener is called outside the lock.
                        if (state == PlayState.PLAYING) {
                            state = PlayState.STOPPED
                        }
                    }
                    playList.listener?.onSongEnd()
                    continue
                }
                renderedFrames.addAndGet(frames.toLong())
                pcm.clear()
                for (i in 0 until frames) {
                    pcm.putShort(toPcm(left[i]))
                    pcm.putShort(toPcm(right[i]))
                }
                playList.sampleOffset = 0
            }
            val offset = playList.sampleOffset
            // Example: 1024 frames with offset 1000 sets position 4000 and limit 4096, so the
            // write covers the last 24 frames.
            pcm.limit(frames * 4).position(offset * 4)
            pendingFrames.set((frames - offset).toLong())
            val written = track.write(pcm, (frames - offset) * 4, AudioTrack.WRITE_BLOCKING)
            // A negative result is an error code; the rest of the chunk is counted as dropped and
            // the next pass renders anew.
            if (written < 0) {
                droppedFrames.addAndGet((frames - offset).toLong())
                playList.sampleOffset = 0
                continue
            }
            writtenFrames.addAndGet(written / 4L)
            pendingFrames.addAndGet(-written / 4L)
            // Bytes divide by 4 to give frames; a short write leaves the offset inside the chunk
            // for the next pass.
            playList.sampleOffset = offset + written / 4
        }
    }

    /** Silences the output: the render thread waits, and what the track holds is dropped. */
    fun stop() {
        lock.withLock {
            if (state != PlayState.RELEASED) {
                state = PlayState.STOPPED
            }
            stateChanged.signalAll()
        }
        // flush only discards queued data while the track is paused or stopped, so it is paused
        // first.
        track.pause()
        track.flush()
        track.stop()
    }

    /** Ends the render thread and frees the track. */
    fun release() {
        lock.withLock {
            state = PlayState.RELEASED
            stateChanged.signalAll()
        }
        // Waits at most a second for the render thread; with no worker set, the track is freed at
        // once.
        worker?.join(1000)
        track.release()
    }

    companion object {
        const val CHUNK_FRAMES = 1024

        /**
         * Example: 0.5 gives 16383 after truncation toward zero, and 2.0 is clamped to 32767.
         */
        private fun toPcm(sample: Float): Short = (sample.coerceIn(-1f, 1f) * Short.MAX_VALUE).toInt().toShort()
    }
}

/** The volume last applied to the output. */
class OutputState {
    @JvmField var volume = 1f
}

/**
 * What the service's player sets from the tracker.set_* commands and applies to each module the
 * controller loads: loop (the repeat count), stereo separation, interpolation, buffer, and the output.
 */
class PlaybackSettings {
    @JvmField var repeatMode = false
    @JvmField var stereoSeparation = 100
    @JvmField var interpolation = InterpolationMode.SINC
    @JvmField var bufferDuration = 250
    @JvmField var outputDevice = 0
    @JvmField var volume = 1f
    @JvmField var focusBehavior = 0
}

/** The player's audio focus: one request for music playback; losing the focus pauses the player. */
class AudioFocusManager(@JvmField val audioManager: AudioManager, private val controller: PlayerController) :
    AudioManager.OnAudioFocusChangeListener {
    @JvmField var focusBehavior = 0

    @JvmField
    val focusRequest: AudioFocusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
        .setAudioAttributes(AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build())
        .setOnAudioFocusChangeListener(this)
        .build()

    override fun onAudioFocusChange(focusChange: Int) {
        // Android's focus-loss codes are negative, so every loss, including a transient or
        // duckable one, pauses; gains are ignored.
        if (focusChange < 0) {
            controller.pause()
        }
    }
}

/** While playing, the controller reads the heard position from the output five times a second. */
class PlaybackPoller(private val controller: PlayerController, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // delay is cancellable, so cancelling the scope ends the loop within one period.
        while (scope.isActive) {
            controller.updatePosition()
            delay(200)
        }
    }
}

/** A module player's callbacks to its controller (kind 7): the song has ended. */
class PlayerListener(@JvmField val kind: Int, @JvmField val owner: PlayerController) {
    fun onSongEnd() {
        owner.songEnded()
    }
}

/** Whether a loaded module holds the decoding engine. */
object PlaybackLock {
    @JvmStatic
    var held = false
}
