/*
 * Starts the real main activity under Robolectric, bound to an in-process playback service, and
 * drives it by tapping visible texts. It checks what the now-playing panel shows and the service
 * state its buttons change. Three further tests skip the screen. The first covers the info lines
 * built from a song header and the panel's parsing of them. The second covers per-channel mutes on
 * a controller that opens a module file itself. The third covers the subsong rows listed by the
 * module source. Each tap idles the main looper, so click effects are in place before the next
 * check.
 */
package de.telnevio.smopplayer

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.media3.session.MediaLibraryService
import de.telnevio.smopplayer.nativelib.LibOpenMptWrapper
import de.telnevio.smopplayer.playback.session.PlaybackLibraryService
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.ArchiveSource
import unnamed.ChannelMuteState
import unnamed.EntryLayout
import unnamed.LoopMode
import unnamed.ModuleInfoPanel
import unnamed.ModulePlayer
import unnamed.ModuleSource
import unnamed.NowPlaying
import unnamed.OutputFormat
import unnamed.PlayState
import unnamed.PlayTarget
import unnamed.PlaybackController
import unnamed.PlaybackFlows
import unnamed.PlaybackMode
import unnamed.PlaybackSettings
import unnamed.PlayerController
import unnamed.SongHeader
import unnamed.SourceKind
import unnamed.SubsongLocation
import unnamed.TrackRef
import unnamed.TrackerState
import unnamed.TypedHolder
import unnamed.ViewHolderState

/** The now-playing panel of the browser screen, and the rules of its module info, channel mutes and subsongs. */
@RunWith(RobolectricTestRunner::class)
class PlayerPanelTest {
    private val app get() = RuntimeEnvironment.getApplication() as MyApplication

    /**
     * Walks the view tree breadth-first, one level per step. Each step maps a level to all
     * children of its view groups, and ifEmpty turns an empty level into null, which ends the
     * sequence. For a root with two children, one of which has three children, the list is the
     * root, then the two children, then the three grandchildren.
     */
    private fun views(root: View): List<View> = generateSequence(listOf(root)) { views ->
        views.flatMap { if (it is ViewGroup) (0 until it.childCount).map(it::getChildAt) else emptyList() }.ifEmpty { null }
    }.flatten().toList()

    /**
     * Only views that are shown count, so texts in hidden parts of the screen never match.
     */
    private fun texts(root: View): List<String> = views(root).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }

    private fun tap(root: View, text: String) {
        // Takes the first shown text view with exactly this text, then climbs to the nearest
        // clickable ancestor, since the label may sit inside a clickable row or button.
        var view = views(root).first { it is TextView && it.isShown && it.text.toString() == text }
        // If nothing up to the root is clickable, the climb reaches a parent that is not a View
        // and the cast fails.
        while (!view.isClickable) view = view.parent as View
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun panelShowsAndDrivesWhatPlays() {
        val service = Robolectric.setupService(PlaybackLibraryService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, PlaybackLibraryService::class.java), service.onBind(Intent(MediaLibraryService.SERVICE_INTERFACE)))
        // setup() takes the activity through create, start and resume and makes its window
        // visible, so laid-out views report isShown.
        val root = Robolectric.buildActivity(MainActivity::class.java).setup().get().window.decorView
        val controller = app.playbackController.value as PlaybackController
        shadowOf(Looper.getMainLooper()).idle()
        // Opens the demo source, then starts one of its modules by its file name.
        tap(root, "Demo songs")
        tap(root, "demo-scale.mod")
        settle(service)

        // Title, the pattern rows around the playing row, the VU meter's channels and the sample names.
        var shown = texts(root)
        assertTrue(shown.containsAll(listOf("smop demo one", "Pause", "Ch 1", "Ch 4", "01: lead")))
        // Takes the row number from the line starting "Order 00", for example "Row 12". The check
        // below then expects some shown pattern line to start with "12 ", so the pattern view
        // follows the playing row.
        val row = Regex("Row (\\d+)").find(shown.first { it.startsWith("Order 00") })!!.groupValues[1]
        assertTrue(shown.any { it.startsWith("$row ") })
        // While playing, the shared position must grow between two settles.
        val position = PlaybackFlows.position.value as Long
        settle(service)
        assertTrue(PlaybackFlows.position.value as Long > position)

        tap(root, "Pause")
        settle(service)
        assertEquals(PlayState.PAUSED, controller.playbackStateFlow.value)
        tap(root, "Play")
        settle(service)
        assertEquals(PlayState.PLAYING, controller.playbackStateFlow.value)

        // A muted channel: in the decoder, and its button says so.
        tap(root, "Ch 2")
        // "Ch 2" is channel index 1: the buttons count from one and the decoder from zero. Reading
        // the decoder itself shows the mute reached it, not only the button.
        assertTrue(service.player.player.player!!.module.isChannelMuted(1))
        assertTrue(texts(root).contains("Ch 2 muted"))

        // Next moves to the following demo in the list, whose title is checked.
        tap(root, "Next")
        settle(service)
        assertEquals("smop demo xm", PlaybackFlows.title.value)

        // The loop toggle in the options menu and the playback-mode button reach the service, with their messages.
        tap(root, "More")
        // The menu item shows the current mode, ONCE. Tapping it switches the service to REPEAT,
        // and the toast names the new mode. The mode button likewise moves from NEXT to SHUFFLE.
        tap(root, "Loop: ONCE")
        assertEquals(LoopMode.REPEAT, service.loopMode)
        assertEquals("Loop mode: REPEAT", ShadowToast.getTextOfLatestToast())
        tap(root, "Mode: NEXT")
        assertEquals(PlaybackMode.SHUFFLE, service.playbackMode)
        assertEquals("Playback mode: SHUFFLE", ShadowToast.getTextOfLatestToast())

        // The two-song XM lists its subsongs; the second plays from its own order.
        tap(root, "demo-tones.xm")
        settle(service)
        shown = texts(root)
        // Subsong rows appear only for the two-song module, one per subsong, numbered from 1.
        assertTrue(shown.containsAll(listOf("Subsong 1", "Subsong 2")))
        tap(root, "Subsong 2")
        settle(service)
        assertEquals("smop demo xm", PlaybackFlows.title.value)
        // "Subsong 2" is index 1 in the request, and the tracker's order is 1 rather than 0.
        assertEquals(1, NowPlaying.currentRequest.value!!.subsong)
        assertEquals(1, TrackerState.of(service.player.player)!!.order)
    }

    @Test
    fun infoLinesNumberSamplesThenInstrumentsAfresh() {
        // A controller with default settings and a player set by hand, used without any session.
        val controller = PlayerController(app, PlaybackSettings())
        val module = ModulePlayer(OutputFormat(44100), LibOpenMptWrapper(44100))
        controller.player = module
        module.songHeader = SongHeader("Tune", "Someone", null, null, null, listOf(SongHeader.Entry("kick"), SongHeader.Entry("snare")),
            listOf(SongHeader.Entry("drums")))
        PlayerController.updateSongInfo(controller)
        // The lines are, in order: the title, the samples numbered from 01, a blank, the
        // instruments numbered again from 01, a blank, and an Artist line because an artist is
        // set.
        assertEquals(listOf("Tune", "01: kick", "02: snare", "", "01: drums", "", "Artist: Someone"), controller.songInfoState.value)
        module.songHeader = SongHeader("Tune", null, null, null, null, listOf(SongHeader.Entry("kick")), emptyList())
        PlayerController.updateSongInfo(controller)
        // With no artist and no instruments, the list ends with the blank after the samples; no
        // instrument block or Artist line is added.
        assertEquals(listOf("Tune", "01: kick", ""), controller.songInfoState.value)

        // The panel keeps numbered lines up to the last named one, and tells entries from metadata.
        assertEquals(listOf("01: kick", "02:", "03: hat"), ModuleInfoPanel.trimNumberedEntries(listOf("01: kick", "02:", "03: hat", "04:", "x")))
        // A numbered entry, even beside a key-value line, makes an entry list. Key-value lines
        // alone make metadata.
        assertEquals(EntryLayout.ENTRY_LIST, ModuleInfoPanel.classifyEntries(listOf("01: kick", "type: mod")))
        assertEquals(EntryLayout.META, ModuleInfoPanel.classifyEntries(listOf("Artist: Someone", "type: mod")))
    }

    @Test
    fun channelMutesAreKeptPerChannel() {
        // The controller opens a file path, so the bundled asset is first copied into the cache
        // directory.
        val file = File(app.cacheDir, "demo-scale.mod")
        app.assets.open("Mods/demo-scale.mod").use { input -> file.outputStream().use { input.copyTo(it) } }
        val controller = PlayerController(app, PlaybackSettings())
        runBlocking { controller.open(file.path, file.name) }
        // Mutes are read back once the song has a position.
        controller.seekTo(500, null)
        // Toggles are per channel. Muting 1 and 3 and then unmuting 1 leaves only 3 muted among
        // the demo's four channels.
        controller.toggleChannelMute(1)
        controller.toggleChannelMute(3)
        assertArrayEquals(booleanArrayOf(false, true, false, true), (controller.channelMuteState.value as ChannelMuteState).muted)
        controller.toggleChannelMute(1)
        assertArrayEquals(booleanArrayOf(false, false, false, true), (controller.channelMuteState.value as ChannelMuteState).muted)
        val decoder = controller.player!!.module
        // The decoder reports the same mutes as the state flow, so each toggle reached the
        // decoder.
        assertEquals(listOf(false, false, false, true), (0 until 4).map { decoder.isChannelMuted(it) })
        // Releases the controller and its decoder at the end of the test.
        controller.release(true)
    }

    @Test
    fun aSingleSongModuleListsOneSubsongAndANonModuleNone() {
        val loader = ViewHolderState(26, app, TypedHolder(app, 3), false)
        val track = TrackRef("Mods/demo-scale.mod", "demo-scale.mod", SourceKind.ASSET, true, null, "demo-scale.mod", null, null, null)
        val source = ModuleSource(loader)
        // Page 0 of the module's subsong location, keeping only ArchiveSource rows. A single-song
        // module yields exactly one row, "Subsong 1".
        val rows = runBlocking { source.fetchPage(SubsongLocation(track, "demo-scale.mod"), 0) }.getOrThrow().items.filterIsInstance<ArchiveSource>()
        assertEquals(listOf("Subsong 1"), rows.map { it.name })
        // Its row plays the module's first subsong.
        val played = (source.createSession(rows[0]) as PlayTarget).target
        assertEquals("demo-scale.mod", played.fileName)
        assertEquals(0, played.subsongIndex)

        // The file has a module extension but text contents. Its subsong load returns a failed
        // Result, not an empty list.
        val notAModule = File(app.filesDir, "notes.xm").apply { writeText("These are my notes, not a module.") }
        val notes = TrackRef(Uri.fromFile(notAModule).toString(), "notes.xm", SourceKind.LOCAL_URI, true, null, "notes.xm", null, null, null)
        assertTrue(runBlocking { loader.loadSubsongs(notes) }.isFailure)
    }
}
