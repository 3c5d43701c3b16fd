/*
 * Binds the application's controller to an in-process playback service, loads three demo assets
 * and switches to shuffle. It then steps the service's player forward and back and checks its
 * shuffle state. history lists the indices reached by shuffled plays, and cursor is the position
 * in history of the song playing. pending holds the songs still due in the current round and
 * played those already used in it. Loading and seeking pass through buffering, so every step is
 * followed by settle.
 */
package unnamed

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.media3.common.Player
import androidx.media3.session.MediaLibraryService
import de.telnevio.smopplayer.MyApplication
import de.telnevio.smopplayer.playback.session.PlaybackLibraryService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The service's player as the app's controller drives it. */
@RunWith(RobolectricTestRunner::class)
class MusicPlayerTest {
    private lateinit var service: PlaybackLibraryService

    /**
     * Idles the main looper every 10 ms while the player reports buffering, for at most ten
     * seconds, and does not fail on timeout. The following assertions catch a player that never
     * left buffering.
     */
    private fun settle() {
        val end = System.currentTimeMillis() + 10_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        } while (service.player.getPlaybackState() == Player.STATE_BUFFERING && System.currentTimeMillis() < end)
    }

    @Test
    fun shuffledPlaysKeepAHistoryToStepBackThrough() {
        val app = RuntimeEnvironment.getApplication() as MyApplication
        service = Robolectric.setupService(PlaybackLibraryService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, PlaybackLibraryService::class.java), service.onBind(Intent(MediaLibraryService.SERVICE_INTERFACE)))
        val controller = app.playbackController.value as PlaybackController
        settle()
        val tracks = listOf("demo-descent.mod", "demo-scale.mod", "demo-waves.ahx")
            .map { TrackRef("Mods/$it", it, SourceKind.ASSET, true, null, it, null, null, null) }
        controller.loadTracks(0, tracks)
        settle()
        // Sent after loading, so the first track, index 0, counts as the user's pick and not as a
        // shuffled play.
        controller.sendCustomCommand("tracker.set_playback_mode", Bundle().apply { putString("playback_mode", "SHUFFLE") })
        settle()
        val player = service.player
        val shuffle = player.shuffleState
        // The user's own pick is no shuffled play.
        assertTrue(shuffle.history.isEmpty())

        // Every song of the round plays once; the cursor is on the one playing.
        repeat(3) {
            // Three nexts over three songs use up the round. history ends as an order of 0, 1 and
            // 2, and nothing stays pending.
            player.seekToNext()
            settle()
        }
        val history = shuffle.history.toList()
        assertEquals(setOf(0, 1, 2), history.toSet())
        // Cursor 2 is the last of the three entries, which matches the song playing.
        assertEquals(2, shuffle.cursor)
        assertEquals(history[2], player.currentIndex)
        assertTrue(shuffle.pending.isEmpty())

        // Back goes to the play before and drops the one after it.
        player.seekToPrevious()
        // With history [a, b, c] and cursor 2, back plays b, cuts the history to [a, b] and sets
        // the cursor to 1, and playback keeps running.
        settle()
        assertEquals(history.take(2), shuffle.history)
        assertEquals(1, shuffle.cursor)
        assertEquals(history[1], player.currentIndex)
        assertEquals(PlayState.PLAYING, player.playbackState)

        // The next pick starts a new round, all songs pending again but the one playing.
        player.seekToNext()
        // The round was used up, so next starts a new one. The playing song counts as played,
        // leaving two pending. The pick is appended, bringing history back to three entries with
        // the cursor on the new last one.
        settle()
        assertEquals(3, shuffle.history.size)
        assertEquals(2, shuffle.cursor)
        assertEquals(1, shuffle.played.size)
        assertEquals(2, shuffle.pending.size)
    }
}
