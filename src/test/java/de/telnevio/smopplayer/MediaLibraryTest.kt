/*
 * Robolectric tests connect a MediaBrowser to PlaybackLibraryService with no activity running, as
 * another app would, and check the library's ids, pages, playback and media buttons. Each test
 * sets the service up, routes binding for its component to the service's binder and builds the
 * browser over a ServiceToken. The helpers then run the main looper with real sleeps until a
 * future is done and the player has left buffering. Audio written to Robolectric's AudioTrack is
 * counted, so a test can tell that samples were produced, not only that the player reports
 * playing.
 */
package de.telnevio.smopplayer

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import androidx.media3.common.Player
import androidx.media3.session.LibraryResult
import androidx.media3.session.MediaBrowser
import androidx.media3.session.MediaLibraryService
import androidx.media3.session.SessionResult
import com.google.common.util.concurrent.ListenableFuture
import de.telnevio.smopplayer.playback.session.PlaybackLibraryService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioTrack
import unnamed.QueueItem
import unnamed.ServiceToken
import unnamed.StateFlows

/** The media library as an outside controller sees it, with no activity running, and the media buttons. */
@RunWith(RobolectricTestRunner::class)
class MediaLibraryTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var service: PlaybackLibraryService
    private lateinit var browser: MediaBrowser
    /**
     * Sum of bytes written to the audio track; above zero means samples reached the output.
     */
    private var audioBytes = 0L

    /** A fresh process: nothing registered the sources yet; the service runs and a browser connects to it. */
    @Before
    fun connect() {
        StateFlows.sourcesRegistered = false
        service = Robolectric.setupService(PlaybackLibraryService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, PlaybackLibraryService::class.java), service.onBind(Intent(MediaLibraryService.SERVICE_INTERFACE)))
        // The listener adds each buffer's size under a lock on the test object.
        ShadowAudioTrack.addAudioDataListener { _, data, _ -> synchronized(this) { audioBytes += data.size } }
        // Connecting needs the main looper to run, so buildAsync is driven through await.
        browser = await(MediaBrowser.Builder(app, ServiceToken(app, ComponentName(app, PlaybackLibraryService::class.java))).buildAsync())!!
    }

    @After
    fun stop() = service.onDestroy()

    /** Lets real time pass, the main looper running, until the future is done or a load has ended. */
    private fun <T> await(future: ListenableFuture<T>? = null): T? {
        // With no future, the first condition is false, so only buffering keeps the loop going.
        // The body runs at least once, and the loop ends after 10 seconds in any case.
        val end = System.currentTimeMillis() + 10_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        } while ((future?.isDone == false || service.player.getPlaybackState() == Player.STATE_BUFFERING) && System.currentTimeMillis() < end)
        // Twenty more rounds, about 200 ms, let callbacks posted after the state change run.
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return future?.get()
    }

    /**
     * Page 0 of up to 100 items, so every demo listing fits in one page.
     */
    private fun children(parentId: String, page: Int = 0, pageSize: Int = 100) = await(browser.getChildren(parentId, page, pageSize, null))!!

    private fun ids(result: LibraryResult<out List<QueueItem>>) = result.value!!.map { it.mediaId }

    private fun press(keyCode: Int) {
        // A key-down ACTION_MEDIA_BUTTON broadcast; no key-up follows.
        app.sendBroadcast(Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, KeyEvent(KeyEvent.ACTION_DOWN, keyCode)))
        await<Unit>()
    }

    private fun title() = service.player.mediaMetadata.title.toString()

    @Test
    fun anOutsideControllerBrowsesPlaysAndPressesMediaButtons() {
        assertEquals("Smop Player", await(browser.getLibraryRoot(null))!!.value!!.mediaMetadata.title)
        val root = children("root")
        // The root lists the demo, local and playlist roots and the play queue; the online archive
        // is not among them.
        assertEquals(listOf("browser|demo|root", "browser|local|root", "browser|playlist|root", "queue"), ids(root))
        assertEquals("Demo songs", root.value!![0].mediaMetadata.title)

        val songs = children("browser|demo|root").value!!
        assertEquals(listOf("demo-descent.mod", "demo-scale.mod", "demo-tones.xm", "demo-waves.ahx"), songs.map { it.mediaMetadata.title.toString() })
        // A playable id starts with where it was listed: browser_playable, the source, the
        // location, then module.
        assertTrue(songs.all { it.mediaMetadata.isPlayable && it.mediaId.startsWith("browser_playable|demo|root|module|") })

        // Played by its id alone: the song plays among the songs of its listing.
        val played = await(browser.setMediaItems(listOf(QueueItem.Builder().setMediaId(songs[1].mediaId).build())))!!
        assertEquals(SessionResult.RESULT_SUCCESS, played.resultCode)
        browser.prepare()
        browser.play()
        await<Unit>()
        assertTrue(service.player.isPlaying)
        // The module's own title, not its file name demo-scale.mod.
        assertEquals("smop demo one", title())
        assertTrue(audioBytes > 0)
        val queue = children("queue").value!!
        // The queue is the whole listing in order, with the chosen song current.
        assertEquals(songs.map { it.mediaId }, queue.map { it.mediaId })
        assertEquals(songs[1].mediaId, service.player.currentMediaItem!!.mediaId)

        press(KeyEvent.KEYCODE_MEDIA_PAUSE)
        assertFalse(service.player.isPlaying)
        press(KeyEvent.KEYCODE_MEDIA_PLAY)
        assertTrue(service.player.isPlaying)
        // Next moves to songs[2], and playing carries on.
        press(KeyEvent.KEYCODE_MEDIA_NEXT)
        assertEquals(songs[2].mediaId, service.player.currentMediaItem!!.mediaId)
        assertTrue(service.player.isPlaying)
        press(KeyEvent.KEYCODE_MEDIA_PREVIOUS)
        // Previous comes back to songs[1], checked by its title.
        assertEquals("smop demo one", title())

        // An id the library never gave out: the code's error results, and the player goes on.
        assertEquals(LibraryResult.RESULT_ERROR_BAD_VALUE, children("songs").resultCode)
        assertEquals(LibraryResult.RESULT_ERROR_BAD_VALUE, await(browser.getItem("songs"))!!.resultCode)
        // An unknown id fails the whole call and leaves songs[1] current.
        val unknown = await(browser.setMediaItems(listOf(QueueItem.Builder().setMediaId("songs").build())))!!
        assertEquals(SessionResult.RESULT_ERROR_UNKNOWN, unknown.resultCode)
        assertEquals(songs[1].mediaId, service.player.currentMediaItem!!.mediaId)
        // Ids given together: each item keeps the id it was asked by.
        val two = listOf(songs[3], songs[0]).map { QueueItem.Builder().setMediaId(it.mediaId).build() }
        // The first of the ids given becomes current: songs[3], not songs[0].
        assertEquals(SessionResult.RESULT_SUCCESS, await(browser.setMediaItems(two))!!.resultCode)
        assertEquals(songs[3].mediaId, service.player.currentMediaItem!!.mediaId)
    }

    private fun item(mediaId: String) = await(browser.getItem(mediaId))!!

    @Test
    fun idsCarryTheirPartsAndChildrenComeInPages() {
        // A playable id's parts: where it was listed, then source, file name, kind, title, archive, entry, archive type.
        val id = "browser_playable|local|directory|content%3A%2F%2Fdocs%2Ftree%2Fmusic|module|content%3A%2F%2Fdocs%2Fsongs.zip|songs.zip|" +
            "ARCHIVE_ENTRY|Song%20one|content%3A%2F%2Fdocs%2Fsongs.zip|mods%2Fone.mod|ZIP"
        val found = item(id).value!!
        // The id comes back unchanged, and its decoded parts are in the extras.
        assertEquals(id, found.mediaId)
        val extras = found.mediaMetadata.extras!!
        assertEquals("content://docs/songs.zip", extras.getString("playback_source"))
        assertEquals("songs.zip", extras.getString("playback_file_name"))
        assertEquals("ARCHIVE_ENTRY", extras.getString("playback_type"))
        assertEquals("Song one", extras.getString("playback_id"))
        assertEquals("content://docs/songs.zip", extras.getString("playback_archive_uri"))
        assertEquals("mods/one.mod", extras.getString("playback_archive_entry_path"))
        assertEquals("ZIP", extras.getString("playback_archive_type"))
        // A kind or a location the parser does not know names nothing.
        assertEquals(LibraryResult.RESULT_ERROR_BAD_VALUE, item(id.replace("ARCHIVE_ENTRY", "TAPE")).resultCode)
        assertEquals(LibraryResult.RESULT_ERROR_BAD_VALUE, item(id.replace("|directory|", "|folder|")).resultCode)
        // A page's id: a playlist by its name, a folder by its last segment; a source the library does not serve.
        assertEquals("My list", item("browser|playlist|playlist|My%20list").value!!.mediaMetadata.subtitle)
        assertEquals("music", item("browser|local|directory|content%3A%2F%2Fdocs%2Ftree%2Fmusic").value!!.mediaMetadata.title)
        assertEquals(LibraryResult.RESULT_ERROR_BAD_VALUE, item("browser|modarchive|root").resultCode)

        // Pages count from 0; the last is short, past it they are empty, and a page or size out of range gives all.
        val all = ids(children("browser|demo|root"))
        assertEquals(4, all.size)
        // Page 1 of size 3 starts at 1 × 3 = 3, so it holds just the fourth id; page 2 starts at
        // 6, past the four ids, and is empty.
        assertEquals(all.subList(3, 4), ids(children("browser|demo|root", 1, 3)))
        assertEquals(emptyList<String>(), ids(children("browser|demo|root", 2, 3)))
        // Page -1 or size 0 gives the whole list, not an error.
        assertEquals(all, ids(children("browser|demo|root", -1, 3)))
        assertEquals(all, ids(children("browser|demo|root", 0, 0)))
    }
}
