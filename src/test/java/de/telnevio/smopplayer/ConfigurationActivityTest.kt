/*
 * Drives the settings screen under Robolectric as a user would and checks where each change lands.
 * The first test opens the screen from MainActivity and confirms every setting's label is shown.
 * It then changes several settings through taps and slider touches. Finally it checks the bound
 * playback service, a fresh read of the preferences file, and a re-created screen. The second test
 * runs the theme-preset task directly on a SettingsScreenModel to see which settings a preset
 * overwrites.
 */
package de.telnevio.smopplayer

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.media3.session.MediaLibraryService
import de.telnevio.smopplayer.playback.session.PlaybackLibraryService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ColorTheme
import unnamed.ColorValues
import unnamed.MutableValue
import unnamed.PlayerSettings
import unnamed.SettingsRepository
import unnamed.SettingsScreenModel
import unnamed.SwitchTask
import unnamed.TrackerSettings
import unnamed.VuMeterMode

@RunWith(RobolectricTestRunner::class)
class ConfigurationActivityTest {
    private val app get() = RuntimeEnvironment.getApplication() as MyApplication
    private lateinit var service: PlaybackLibraryService

    @Before
    fun bindPlaybackService() {
        // Registering this service's binder for its component makes any bindService from the
        // activities reach this instance, whose state the first test checks.
        service = Robolectric.setupService(PlaybackLibraryService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, PlaybackLibraryService::class.java), service.onBind(Intent(MediaLibraryService.SERVICE_INTERFACE)))
    }

    /**
     * Depth-first list of a view and all its descendants, the view itself first.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    private fun shown(activity: android.app.Activity): List<String> {
        // Idling first runs posted work so the texts read match what is on screen.
        shadowOf(Looper.getMainLooper()).idle()
        return views(activity.window.decorView).filterIsInstance<TextView>().map { it.text.toString() }
    }

    private fun tap(activity: android.app.Activity, text: String) {
        shown(activity)
        // Takes the first view showing exactly the text; a missing text throws
        // NoSuchElementException and fails the test.
        var view = views(activity.window.decorView).first { it is TextView && it.text.toString() == text }
        // Labels are often not clickable themselves, so the click goes to the nearest clickable
        // ancestor; the cast fails at the root if none is clickable.
        while (!view.isClickable) view = view.parent as View
        view.performClick()
    }

    /** A touch at [fraction] of the track of the slider that follows the text. */
    private fun slide(activity: android.app.Activity, text: String, fraction: Float) {
        shown(activity)
        val all = views(activity.window.decorView)
        // Looks only at views after the first one showing the text, in tree order, and takes the
        // first SeekBar among them.
        val bar = all.drop(all.indexOfFirst { it is TextView && it.text.toString() == text }).first { it is SeekBar }
        // The touch lands inside the padded track: with width 500, padding 20 on each side and
        // fraction 0.75, x is 20 + 460 × 0.75 = 365.
        val x = bar.paddingLeft + (bar.width - bar.paddingLeft - bar.paddingRight) * fraction
        val now = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // A down and an up at the same point and time make a tap at x, at the bar's vertical
            // middle.
            bar.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, bar.height / 2.0F, 0))
        }
    }

    @Test
    fun settingsAreReachedShownSavedReadBackAndSentToThePlayer() {
        // setup runs the activity through create, start and resume; the Settings tap should only
        // record an intent, which nextStartedActivity hands back without launching it.
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        tap(home, "Settings")
        val started = shadowOf(home).nextStartedActivity
        assertEquals(ConfigurationActivity::class.java.name, started.component!!.className)

        // The screen is built with that very intent, as the launch would use it.
        var controller = Robolectric.buildActivity(ConfigurationActivity::class.java, started).setup()
        val screen = shown(controller.get())
        assertTrue(screen.toString(), screen.containsAll(listOf("Theme preset", "Tracker zoom", "VU meters", "Note colour", "Sample colour",
            "Effect colour", "Middle line", "Middle line text", "VU meter low", "VU meter middle", "VU meter high", "Empty-cell symbol",
            "Even channels", "Odd channels", "Oscilloscope background", "Line thickness", "Line type", "Glow", "Stereo pan", "Grid", "Aura",
            "Stereo separation", "Buffer duration", "Interpolation")))

        val activity = controller.get()
        // Three quarters of the separation slider is expected to give 150, which is checked on the
        // service and in storage below.
        slide(activity, "Stereo separation", 0.75F)
        tap(activity, "Theme preset")
        tap(activity, "Frost")
        tap(activity, "Empty-cell symbol")
        // The option label wraps the bullet in typographic quotes; the stored symbol is the bullet
        // alone.
        tap(activity, "\u201c\u2022\u201d Bullet")
        tap(activity, "VU meters")
        tap(activity, "Off")
        // The note colour without its red.
        tap(activity, "Note colour")
        // Frost was chosen first, so the note colour starts at Frost's 0xFF90C0E8; sliding red to
        // 0 gives 0xFF00C0E8, which OK saves and the assertion below expects.
        slide(activity, "R", 0.0F)
        tap(activity, "OK")
        // Idles again so work posted by OK runs before anything is read.
        shown(activity)

        assertEquals(150, service.stereoSeparation)
        // A new repository over the same preferences file reads what was written there rather than
        // what an in-memory holder keeps.
        val stored = SettingsRepository(app.getSharedPreferences("tracker_settings", Context.MODE_PRIVATE)).load()
        assertEquals(150, stored.stereoSeparation)
        assertEquals(ColorTheme.FROST, stored.colorScheme)
        assertEquals('\u2022', stored.emptyChar)
        assertEquals(VuMeterMode.OFF, stored.vuMeterMode)
        assertEquals(ColorValues.fromArgb(0xFF00C0E8.toInt()), stored.colorNote)

        // The old screen is torn down and a new one is built without the intent, so its labels can
        // only come from the saved settings.
        controller.pause().stop().destroy()
        controller = Robolectric.buildActivity(ConfigurationActivity::class.java).setup()
        assertTrue(shown(controller.get()).containsAll(listOf("150 %", "Frost", "\u201c\u2022\u201d", "Off")))
    }

    @Test
    fun aThemePresetWritesItsPaletteAndSymbolWhileCustomKeepsTheColours() {
        val settings = app.playerSettings.value as PlayerSettings
        val model = SettingsScreenModel(settings)
        // The separation and the symbol serve as markers: a preset should replace the symbol but
        // leave the separation.
        settings.saveSettings(TrackerSettings(stereoSeparation = 42, emptyChar = '#'))
        val dialog = MutableValue(true)

        // Task kind 4 with a theme applies that theme and clears the dialog flag, as the
        // assertions below expect.
        SwitchTask(model, ColorTheme.FROST, dialog, 4).invoke()
        val frost = settings.settings.value as TrackerSettings
        assertEquals(ColorTheme.FROST, frost.colorScheme)
        assertEquals('\u2026', frost.emptyChar)
        assertEquals(ColorValues.fromArgb(0xFF90C0E8.toInt()), frost.colorNote)
        assertEquals(ColorValues.fromArgb(0xFF2060AA.toInt()), frost.colorMidline)
        assertEquals(ColorValues.fromArgb(0xFFFFFFFF.toInt()), frost.colorMidtext)
        assertEquals(42, frost.stereoSeparation)
        assertFalse(dialog.value as Boolean)

        // Choosing the custom scheme is expected to change only the scheme, keeping every Frost
        // colour and the Frost symbol.
        SwitchTask(model, ColorTheme.CUSTOM, dialog, 4).invoke()
        assertEquals(frost.copy(colorScheme = ColorTheme.CUSTOM), settings.settings.value)
    }
}
