package de.telnevio.smopplayer

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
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
import unnamed.ArchiveType
import unnamed.DemoLocation
import unnamed.RootLocation
import unnamed.SearchKind
import unnamed.SearchLocation
import unnamed.SourceKind
import unnamed.SubsongLocation

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun bindPlaybackService() {
        val service = Robolectric.setupService(PlaybackLibraryService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, PlaybackLibraryService::class.java), service.onBind(Intent(MediaLibraryService.SERVICE_INTERFACE)))
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun shown(activity: MainActivity): List<String> {
        shadowOf(Looper.getMainLooper()).idle()
        return texts(activity.window.decorView)
    }

    private fun tap(activity: MainActivity, text: String) {
        var view: View = generateSequence(listOf<View>(activity.window.decorView)) { views ->
            views.flatMap { if (it is ViewGroup) (0 until it.childCount).map(it::getChildAt) else emptyList() }.ifEmpty { null }
        }.flatten().first { it is TextView && it.text.toString() == text }
        while (!view.isClickable) view = view.parent as View
        view.performClick()
    }

    @Test
    fun homeListsSourcesDemoSongsOpenAndTheBackStackIsKept() {
        var controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        var activity = controller.get()
        assertTrue(shown(activity).containsAll(listOf("Demo songs", "Local folders", "Online module archive", "My playlists")))

        tap(activity, "Demo songs")
        val demo = shown(activity)
        assertEquals(listOf("Demo songs", "Settings", "Name \u2191", "Size", "Type", "..", "demo-descent.mod", "3 KB"), demo.take(8))
        assertTrue(demo.containsAll(listOf("demo-tones.xm", "1 KB")))

        activity.onBackPressed()
        assertTrue(shown(activity).contains("Local folders"))

        tap(activity, "Demo songs")
        controller.pause().stop().destroy()
        assertTrue(app.getSharedPreferences("browser_state", Context.MODE_PRIVATE).getString("browser_stack", "")!!.contains("§§demo§§root§§"))
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        assertEquals(listOf("Demo songs", "Settings", "Name \u2191", "Size", "Type", "..", "demo-descent.mod"), shown(activity).take(7))
        activity.onBackPressed()
        assertTrue(shown(activity).contains("My playlists"))
    }

    @Test
    fun storedStackDropsBrokenLinesAndFallsBackOnUnknownNames() {
        val lines = listOf(
            "3§§demo§§demosongs§§2§§0§§",
            "no fields here",
            "4§§subsongs§§subsongs||Song||content%3A%2F%2Fx%2Fa.xm||a.xm||NOT_A_KIND||1||a.xm||||||NOT_A_TYPE§§0§§0§§",
            "5§§subsongs§§subsongs||Short||u||n||LOCAL_URI||1||d||a||e§§0§§0§§",
            "6§§modarchive§§onlinesearch||chip||NOT_A_MODE§§x§§0§§",
            "7§§home§§root§§0§§0§§",
        )
        app.getSharedPreferences("browser_state", Context.MODE_PRIVATE).edit().putString("browser_stack", lines.joinToString("\n")).commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val entries = activity.browserViewModel.playlistQueue.entries.toList()
        assertEquals(listOf(3L, 4L, 6L, 7L), entries.map { it.id })
        assertEquals(DemoLocation, entries[0].location)
        assertEquals(2, entries[0].scrollIndex)
        val track = (entries[1].location as SubsongLocation).track
        assertEquals(SourceKind.LOCAL_URI, track.kind)
        assertEquals(ArchiveType.UNKNOWN, track.archiveType)
        assertEquals("content://x/a.xm", track.source)
        assertEquals(null, track.archiveUri)
        assertEquals(SearchLocation("chip", SearchKind.TITLE), entries[2].location)
        assertEquals(0, entries[2].scrollIndex)
        assertEquals(RootLocation, entries[3].location)
        assertEquals(8L, activity.browserViewModel.nextId)
    }

    @Test
    fun demoSongsSortBySizeBothWaysAndTheSortIsKept() {
        var controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        var activity = controller.get()
        // Home does not sort.
        assertFalse(shown(activity).contains("Size"))
        tap(activity, "Demo songs")
        shown(activity)
        tap(activity, "Size")
        assertEquals(listOf("Name", "Size \u2191", "Type", "..", "demo-tones.xm", "1 KB"), shown(activity).drop(2).take(6))
        tap(activity, "Size \u2191")
        val descending = shown(activity)
        assertTrue(descending.contains("Size \u2193"))
        assertEquals(listOf("demo-descent.mod", "demo-scale.mod", "demo-tones.xm", "demo-waves.ahx"), descending.filter { it.startsWith("demo-") })
        val stored = app.getSharedPreferences("tracker_settings", Context.MODE_PRIVATE)
        assertEquals("SIZE", stored.getString("browser_sort_field", null))
        assertEquals("DESC", stored.getString("browser_sort_direction", null))

        controller.pause().stop().destroy()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        assertEquals(descending, shown(activity))
    }
}
