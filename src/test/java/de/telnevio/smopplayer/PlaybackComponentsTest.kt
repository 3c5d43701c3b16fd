/*
 * Runs the application's real wiring under Robolectric and checks that the settings and the
 * playback controller reach an in-process playback service. The service is created with
 * Robolectric, and its binder is registered for bindService before the controller is read. As a
 * result, the controller connects to that same service instance, and the test reads the service's
 * fields directly. Connection, custom commands and their results are delivered through the main
 * looper, so each step that crosses the session is followed by idle() before its effects are
 * asserted.
 */
package de.telnevio.smopplayer

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.media3.session.MediaLibraryService
import androidx.media3.session.SessionResult
import de.telnevio.smopplayer.playback.session.PlaybackLibraryService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ColorTheme
import unnamed.CustomCommand
import unnamed.InterpolationMode
import unnamed.Item
import unnamed.LoopMode
import unnamed.PlayState
import unnamed.PlaybackController
import unnamed.PlaybackMode
import unnamed.PlayerSettings
import unnamed.SettingsRepository
import unnamed.SortDirection
import unnamed.SourceKind
import unnamed.TrackRef
import unnamed.TrackerSettings

/** The application's components as the program joins them, with the playback service in-process. */
@RunWith(RobolectricTestRunner::class)
class PlaybackComponentsTest {
    /**
     * Runs everything posted to the main looper so far, so pending session connections and
     * commands take effect before the next assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun settingsAndControllerReachThePlaybackService() {
        // Robolectric creates the manifest's application; the service's binder is what bindService gets.
        val app = RuntimeEnvironment.getApplication() as MyApplication
        // setupService runs the service's onCreate. The binder returned by onBind for the media
        // library action is then handed to every bindService for this component, so the app's
        // controller talks to this instance.
        val service = Robolectric.setupService(PlaybackLibraryService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, PlaybackLibraryService::class.java),
            service.onBind(Intent(MediaLibraryService.SERVICE_INTERFACE)),
        )

        // Component 0, the controller, connects to the service's session.
        val controller = app.playbackController.value as PlaybackController
        // Before idling, the connection is still pending. After it, the player is connected and,
        // with nothing loaded yet, stopped.
        idle()
        val player = controller.playerState.value as Item
        assertTrue(player.isConnected)
        assertEquals(PlayState.STOPPED, controller.playbackStateFlow.value)

        // Component 2 is built over 0 and 1; what update saves is stored and read back by a new one.
        val repository = app.settingsRepository.value as SettingsRepository
        val settings = app.playerSettings.value as PlayerSettings
        // The settings object holds the application's own controller and repository, the same
        // instances and not new ones.
        assertSame(controller, settings.player)
        assertSame(repository, settings.repository)
        // Alters fields of many kinds at once: integers, enums, a float, a char and a packed long.
        // The round trip through the repository therefore checks each kind of field.
        val changed = (settings.settingsState.value as TrackerSettings).copy(
            stereoSeparation = 37, bufferDuration = 400, interpolationMode = InterpolationMode.AMIGA_500,
            playbackMode = PlaybackMode.SHUFFLE, loopMode = LoopMode.REPEAT, lineThickness = 3.5f,
            emptyChar = '\u00b7', colorNote = 0x7F123456L shl 32, colorScheme = ColorTheme.NEON,
            browserSortDirection = SortDirection.DESC,
        )
        // saving updates the settings flow at once and writes to the repository; both are checked
        // right after.
        settings.saveSettings(changed)
        assertEquals(changed, settings.settings.value)
        assertEquals(changed, repository.load())
        // A fresh settings object reads its starting value from the repository, so equality here
        // shows the stored form loses nothing.
        val reread = PlayerSettings(controller, repository)
        assertEquals(changed, reread.settings.value)

        // The five commands sent at its creation arrive, the loop mode among them.
        idle()
        // Each field holds exactly what was saved, so every command carried its value across the
        // session.
        assertEquals(37, service.stereoSeparation)
        assertEquals(400, service.bufferDuration)
        assertEquals(InterpolationMode.AMIGA_500, service.interpolationMode)
        assertEquals(PlaybackMode.SHUFFLE, service.playbackMode)
        assertEquals(LoopMode.REPEAT, service.loopMode)
        // The controller sends the loop mode under a string key as the enum's name; "ONCE" arrives
        // on the service as LoopMode.ONCE.
        controller.sendCustomCommand("tracker.set_playback_loop_mode", Bundle().apply { putString("playback_loop_mode", "ONCE") })
        idle()
        assertEquals(LoopMode.ONCE, service.loopMode)

        // A command the session did not allow is refused.
        val refused = player.sendCustomCommand(CustomCommand("tracker.unknown", Bundle.EMPTY), Bundle.EMPTY)
        idle()
        assertEquals(SessionResult.RESULT_ERROR_PERMISSION_DENIED, refused.get().resultCode)

        // Loaded tracks: the first is the current item.
        val track = TrackRef("file:///music/a.mod", "a.mod", SourceKind.LOCAL_URI, true, 1, "a", null, null, null)
        controller.loadTracks(0, listOf(track))
        // The current item is identified by the track's defaultId, which callers can compute
        // without asking the session.
        assertEquals(track.defaultId(), controller.currentItemFlow.value)
        assertEquals("Subsong 2 \u2022 Local file", player.currentMediaItem!!.mediaMetadata.subtitle)
    }
}
