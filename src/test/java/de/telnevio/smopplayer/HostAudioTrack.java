/*
 * Makes the shadow AudioTrack behave like a device's track for the player: a fixed native rate,
 * writes that block at real-time speed, and a timestamp computed from elapsed time. Every
 * successful write passes through pace, which counts frames since the last flush. It then sleeps
 * until the written audio, less a tenth of a second, would have played. native_get_timestamp reads
 * the same counters under the same lock. flush resets them, so it restarts both the clock and the
 * count.
 */
package de.telnevio.smopplayer;

import android.media.AudioTrack;

import java.nio.ByteBuffer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAudioTrack;

/**
 * The host's part of the audio output under Robolectric (robolectric.properties names it for the tests
 * and the launcher): what a device's track does and Robolectric's does not. The native output rate is
 * 44100 Hz; a write takes as long as the sound it holds, less a tenth of a second of buffer (a real
 * track blocks while its buffer is full); and the timestamp tells the frames heard since the last
 * flush by the time passed.
 */
@Implements(AudioTrack.class)
public class HostAudioTrack extends ShadowAudioTrack {
    /**
     * Returned for every stream type.
     */
    public static final int OUTPUT_RATE = 44100;

    @RealObject
    private AudioTrack track;
    /**
     * -1 means nothing has been written since construction or the last flush; the first write sets
     * it.
     */
    private long startNanos = -1;
    private long framesWritten;

    @Implementation
    protected static int native_get_output_sample_rate(int streamType) {
        return OUTPUT_RATE;
    }

    @Override
    @Implementation
    protected int native_write_byte(byte[] audioData, int offsetInBytes, int sizeInBytes, int format, boolean isBlocking) {
        return pace(super.native_write_byte(audioData, offsetInBytes, sizeInBytes, format, isBlocking));
    }

    @Override
    @Implementation
    protected int native_write_native_bytes(ByteBuffer audioData, int positionInBytes, int sizeInBytes, int format, boolean isBlocking) {
        return pace(super.native_write_native_bytes(audioData, positionInBytes, sizeInBytes, format, isBlocking));
    }

    @Override
    @Implementation
    protected void flush() {
        super.flush();
        synchronized (this) {
            startNanos = -1;
            framesWritten = 0;
        }
    }

    @Implementation
    protected int native_get_timestamp(long[] longArray) {
        long now = System.nanoTime();
        synchronized (this) {
            // Heard frames follow the clock but never pass what was written: at 44100 Hz, 0.5 s
            // after the first write gives 22050, unless fewer were written.
            long heard = startNanos < 0 ? 0 : Math.min(framesWritten, (now - startNanos) * track.getSampleRate() / 1_000_000_000L);
            longArray[0] = heard;
            longArray[1] = now;
        }
        return AudioTrack.SUCCESS;
    }

    private int pace(int writtenBytes) {
        // Errors and empty writes return at once and do not start the clock.
        if (writtenBytes <= 0) {
            return writtenBytes;
        }
        long due;
        synchronized (this) {
            if (startNanos < 0) {
                startNanos = System.nanoTime();
            }
            // Counts two bytes a sample: 4096 bytes of stereo audio are 1024 frames.
            framesWritten += writtenBytes / (2L * track.getChannelCount());
            // A tenth of a second of frames, 4410 at 44100 Hz, may run ahead of the clock, as a
            // device's buffer would hold.
            long ahead = track.getSampleRate() / 10;
            // The time the writer may go on: after 48510 frames at 44100 Hz it is 1 s after the
            // start (48510 - 4410 = 44100); under 4410 frames it is the start itself, so no wait.
            due = startNanos + Math.max(0, framesWritten - ahead) * 1_000_000_000L / track.getSampleRate();
        }
        long wait = due - System.nanoTime();
        if (wait > 0) {
            try {
                // The wait in nanoseconds is split into the whole milliseconds and leftover
                // nanoseconds that Thread.sleep takes.
                Thread.sleep(wait / 1_000_000L, (int) (wait % 1_000_000L));
            } catch (InterruptedException e) {
                // Keeps the interrupt flag set and returns without waiting out the rest, so the
                // writing thread can still see it.
                Thread.currentThread().interrupt();
            }
        }
        return writtenBytes;
    }
}
