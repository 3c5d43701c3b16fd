/*
 * Plays the bundled demo songs end to end under Robolectric, from taps in MainActivity's browser
 * to audio written into the shadow AudioTrack. A listener on every track records the loudest
 * 16-bit sample it has received, and currentPeak reads that value for the player's current output.
 * settle gives the player's own threads real time to run between checks. After each song the test
 * checks the playing state, the title and the peak. It then loads a file that is not a module and
 * expects an error and no output.
 */
package de.telnevio.smopplayer

import android.content.ComponentName
import android.content.Intent
import android.media.AudioTrack
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.media3.common.Player
import androidx.media3.session.MediaLibraryService
import de.telnevio.smopplayer.playback.session.PlaybackLibraryService
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioTrack
import unnamed.NowPlaying
import unnamed.PlayState
import unnamed.PlaybackController
import unnamed.PlaybackFlows
import unnamed.SourceKind
import unnamed.TrackRef

/** Lets real time pass for the player's threads until a load has ended, then a little more. */
internal fun settle(service: PlaybackLibraryService) {
    // The wait ends when buffering is over or after ten seconds of real time, whichever comes
    // first.
    val end = System.currentTimeMillis() + 10_000
    do {
        // Each pass runs posted main-thread work, then sleeps so the player's threads can make
        // progress.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    } while (service.player.getPlaybackState() == Player.STATE_BUFFERING && System.currentTimeMillis() < end)
    // About 300 ms more, so audio can be written and state changes posted before the caller checks
    // them.
    repeat(30) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

/** The demo songs play in the playback service, tapped in MainActivity's browser. */
@RunWith(RobolectricTestRunner::class)
class DemoPlaybackTest {
    /**
     * Filled from audio threads and read by the test thread, so every access holds its lock.
     */
    private val peaks = HashMap<AudioTrack, Int>()

    private fun tap(root: View, text: String) {
        // Walks the tree level by level, each step mapping a level to all its children, and an
        // empty level ends the sequence; the first TextView with exactly the text wins, breadth
        // first.
        var view: View = generateSequence(listOf(root)) { views ->
            views.flatMap { if (it is ViewGroup) (0 until it.childCount).map(it::getChildAt) else emptyList() }.ifEmpty { null }
        }.flatten().first { it is TextView && it.text.toString() == text }
        // Climbs to the nearest clickable ancestor, since the text view itself often is not
        // clickable.
        while (!view.isClickable) view = view.parent as View
        view.performClick()
    }

    /** The peak level written to the current module's track, -1 before any audio. */
    private fun currentPeak(service: PlaybackLibraryService): Int = synchronized(peaks) {
        // Gives -1 when there is no output, no track, or nothing written to it yet; peaks are kept
        // per track, so audio written to another track does not count.
        service.player.player.output?.track?.let { peaks[it] } ?: -1
    }

    @Test
    fun tappedDemoSongsPlayAndANonModuleFails() {
        val app = RuntimeEnvironment.getApplication() as MyApplication
        val service = Robolectric.setupService(PlaybackLibraryService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, PlaybackLibraryService::class.java), service.onBind(Intent(MediaLibraryService.SERVICE_INTERFACE)))
        ShadowAudioTrack.addAudioDataListener { track, data, _ ->
            var peak = 0
            // Samples are little-endian signed 16-bit: bytes 0x00 and 0x80 make 0x8000, which is
            // -32768 as a short and 32768 after abs; a trailing odd byte is skipped.
            for (i in 0 until data.size - 1 step 2) peak = maxOf(peak, Math.abs(((data[i].toInt() and 0xff) or (data[i + 1].toInt() shl 8)).toShort().toInt()))
            // Keeps the maximum over all writes to that track.
            synchronized(peaks) { peaks[track] = maxOf(peaks[track] ?: 0, peak) }
        }
        val root = Robolectric.buildActivity(MainActivity::class.java).setup().get().window.decorView
        val controller = app.playbackController.value as PlaybackController
        shadowOf(Looper.getMainLooper()).idle()
        // Opens the demo list; idling lets it show before the next tap looks for a song.
        tap(root, "Demo songs")
        shadowOf(Looper.getMainLooper()).idle()

        tap(root, "demo-scale.mod")
        settle(service)
        assertEquals(PlayState.PLAYING, controller.playbackStateFlow.value)
        assertEquals("smop demo one", PlaybackFlows.title.value)
        // A peak above zero shows that audible samples reached the track, not only that the state
        // reads playing.
        assertTrue(currentPeak(service) > 0)

        // Another song of the queue plays in its place.
        tap(root, "demo-descent.mod")
        settle(service)
        assertEquals("smop demo two", PlaybackFlows.title.value)
        assertEquals(PlayState.PLAYING, controller.playbackStateFlow.value)
        assertTrue(currentPeak(service) > 0)

        // The AHX tune holds two subsongs, which are listed; the first goes to the HivelyTracker
        // stand-in, which plays silence.
        tap(root, "demo-waves.ahx")
        settle(service)
        // The AHX tune's subsongs are listed, and a tap on the first entry starts it.
        tap(root, "Subsong 1")
        settle(service)
        assertEquals("smop demo waves", PlaybackFlows.title.value)
        assertEquals(PlayState.PLAYING, controller.playbackStateFlow.value)
        // Exactly 0, not -1: audio was written to the track, all of it silent.
        assertEquals(0, currentPeak(service))

        // A file named like a module that holds none fails with the loader's message; nothing plays.
        val notAModule = File(app.filesDir, "notes.mod").apply { writeText("These are my notes, not a module.") }
        // A LOCAL_URI track pointing at the file's URI, loaded straight through the controller
        // without the browser.
        val track = TrackRef(notAModule.toURI().toString(), "notes.mod", SourceKind.LOCAL_URI, true, null, "notes.mod", null, null, null)
        controller.loadTracks(0, listOf(track))
        settle(service)
        assertEquals("Module could not be loaded", NowPlaying.status.value)
        assertEquals(false, PlaybackFlows.playing.value)
        // A failed load leaves no output behind.
        assertNull(service.player.player.output)
    }
}
