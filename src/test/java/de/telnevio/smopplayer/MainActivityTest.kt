/*
 * Robolectric tests drive MainActivity through its window: helpers walk the view tree to read
 * every shown text and to tap a text's clickable ancestor. They run the main looper, often with
 * real sleeps, because loads and playback finish off the main thread. Each test starts with
 * PlaybackLibraryService set up and bound under its component, so the activity's controller
 * reaches that same service instance. State kept across a restart is checked in the
 * "browser_state" and "tracker_settings" preferences, and several tests build a second activity to
 * see the browser come back where it was. Folders come from a documents provider over temporary
 * directories, and the online test points the archive endpoint at a local ArchiveServer.
 */
package de.telnevio.smopplayer

import android.app.Activity
import android.app.AlertDialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ProviderInfo
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import archiveserver.ArchiveServer
import androidx.media3.session.MediaLibraryService
import de.telnevio.smopplayer.browser.storage.playlist.PlaylistDatabase
import de.telnevio.smopplayer.playback.session.PlaybackLibraryService
import host.DownloadsMediaProvider
import host.FolderDocumentsProvider
import java.io.File
import java.nio.file.Paths
import java.time.Duration
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import org.apache.commons.compress.archivers.zip.ZipArchiveEntry
import org.apache.commons.compress.archivers.zip.ZipArchiveOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import unnamed.ArchiveEndpoint
import unnamed.ArchiveSource
import unnamed.ArchiveType
import unnamed.BrowserPage
import unnamed.BrowserSourceRegistry
import unnamed.DemoLocation
import unnamed.DemoRequest
import unnamed.Empty
import unnamed.Item
import unnamed.Key
import unnamed.LoadResult
import unnamed.MediaLocation
import unnamed.MediaSource
import unnamed.ModuleEntry
import unnamed.MultiTypeHolder
import unnamed.NowPlaying
import unnamed.PlaybackController
import unnamed.PlaybackFlows
import unnamed.RootLocation
import unnamed.SourceAction
import unnamed.SourceEntry
import unnamed.SourceResult
import unnamed.SourceResultImpl
import unnamed.SearchKind
import unnamed.SearchLocation
import unnamed.SourceKind
import unnamed.StateFlows
import unnamed.SubsongLocation
import unnamed.TrackRef

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * A getter, so each use reads the application of the test now running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Kept so that stopPlaybackService destroys the same instance that the binding hands out.
     */
    private lateinit var service: PlaybackLibraryService

    @Before
    fun bindPlaybackService() {
        service = Robolectric.setupService(PlaybackLibraryService::class.java)
        // Any bindService for the service's component now gets the binder that onBind returns for
        // the media library interface, so the activity's controller connects to this instance with
        // no real service start.
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, PlaybackLibraryService::class.java), service.onBind(Intent(MediaLibraryService.SERVICE_INTERFACE)))
    }

    /** What a test left playing stops with its service, so that it plays into no later test. */
    @After
    fun stopPlaybackService() = service.onDestroy()

    /** The host's documents provider (this machine's folders) and media store, as the launcher registers them. */
    private fun registerProviders() {
        // The provider is created under its authority and also listed in the package manager with
        // the documents-provider intent filter, so it can be found both by its authority and as a
        // DocumentsContract.PROVIDER_INTERFACE provider.
        val documents = ProviderInfo().apply {
            authority = FolderDocumentsProvider.AUTHORITY
            name = FolderDocumentsProvider::class.java.name
            packageName = app.packageName
            exported = true
        }
        Robolectric.buildContentProvider(FolderDocumentsProvider::class.java).create(documents)
        shadowOf(app.packageManager).addOrUpdateProvider(documents)
        shadowOf(app.packageManager).addIntentFilterForProvider(ComponentName(app, FolderDocumentsProvider::class.java), IntentFilter(DocumentsContract.PROVIDER_INTERFACE))
        // DownloadsMediaProvider is created under MediaStore.AUTHORITY, so media store calls made
        // during these tests go to it.
        Robolectric.buildContentProvider(DownloadsMediaProvider::class.java).create(MediaStore.AUTHORITY)
    }

    /** Lets real time pass with the main looper until the window shows the text. */
    private fun waitFor(activity: MainActivity, text: String): List<String> {
        // At most 200 rounds, each a 10 ms sleep and 10 ms of looper time. The snapshot that first
        // holds the text is returned so callers can assert on the rest of it. The match is on a
        // substring: waiting for "Truncated" ends on the line "Truncated input file".
        repeat(200) {
            shown(activity).let { if (it.any { shownText -> shownText.contains(text) }) return it }
            // The sleep lets background threads run; idleFor then advances the looper's clock and
            // runs what they posted.
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        }
        throw AssertionError("\"$text\" not shown in ${shown(activity)}")
    }

    /** Taps the row's action button, then the action in the dialog it opens. */
    private fun pickAction(activity: MainActivity, row: String, action: String) {
        shadowOf(Looper.getMainLooper()).idle()
        // The row's own text: the now-playing panel above the rows may show the same title.
        generateSequence(listOf<View>(activity.window.decorView)) { views ->
            views.flatMap { if (it is ViewGroup) (0 until it.childCount).map(it::getChildAt) else emptyList() }.ifEmpty { null }
        }.flatten().filter { it is TextView && it.text.toString() == row }.map { text ->
            var view: View = text
            // Each matching text climbs until its parent has at least two children, which is taken
            // as the row, and that row's last child is tried as the "Actions" button. A match in
            // the now-playing panel yields some other last child, so first passes over it. The
            // walk is breadth-first, one tree level per generateSequence step, and it stops when a
            // level has no children.
            while ((view.parent as ViewGroup).childCount < 2) view = view.parent as View
            (view.parent as ViewGroup).let { rowView -> rowView.getChildAt(rowView.childCount - 1) }
        }.first { it is TextView && it.text.toString() == "Actions" }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The actions open as an AlertDialog whose items are matched by exact text, so the action
        // must equal the shown label, ellipsis included, as in "Download to folder…".
        val dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog())
        dialog.clickOnItem(dialog.items.indexOfFirst { it.toString() == action })
    }

    /** Lets real time pass with the main looper until a new dialog or toast is shown. */
    private fun <T> awaitNew(last: T, latest: () -> T): T {
        // Compares with equals: with a toast count, any new toast raises the number; with dialogs,
        // a different dialog object counts as new. Each of up to 300 rounds idles the looper
        // before sleeping, so work that is already posted is seen at once. It throws instead of
        // returning the old value, so no caller goes on with stale state.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            latest().let { if (it != last) return it }
            Thread.sleep(10)
        }
        throw AssertionError("nothing new after $last")
    }

    /** Picks the row's action, then acts in the dialog that it opens. */
    private fun inDialog(activity: MainActivity, row: String, action: String, act: (AlertDialog) -> Unit) {
        pickAction(activity, row, action)
        // Right after the pick, the latest dialog is the actions dialog itself; waiting for a
        // different one skips it and hands act the dialog that the chosen action opened.
        val actions = ShadowAlertDialog.getLatestAlertDialog()
        act(awaitNew(actions) { ShadowAlertDialog.getLatestAlertDialog() })
    }

    /** The toast that the block leads to. */
    private fun toastOf(block: () -> Unit): String {
        // The count is read before the block runs, so a toast shown during the block counts as
        // new, and the latest toast's text is the block's.
        val count = ShadowToast.shownToastCount()
        block()
        awaitNew(count) { ShadowToast.shownToastCount() }
        return ShadowToast.getTextOfLatestToast()
    }

    /**
     * Depth-first in child order, so the list reads in layout order. An EditText is a TextView and
     * adds its text, which is why an empty search field shows up as "" in the lists below.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun shown(activity: MainActivity): List<String> {
        // Pending main-thread work runs first, so the result of the last tap is already in the
        // tree.
        shadowOf(Looper.getMainLooper()).idle()
        return texts(activity.window.decorView)
    }

    private fun tap(activity: MainActivity, text: String) {
        shadowOf(Looper.getMainLooper()).idle()
        // The first TextView whose text matches exactly, taken level by level from the decor view,
        // so the shallowest match in the tree wins.
        var view: View = generateSequence(listOf<View>(activity.window.decorView)) { views ->
            views.flatMap { if (it is ViewGroup) (0 until it.childCount).map(it::getChildAt) else emptyList() }.ifEmpty { null }
        }.flatten().first { it is TextView && it.text.toString() == text }
        // Climbs to the nearest clickable view, the text itself included, so a label inside a
        // clickable row taps the row.
        while (!view.isClickable) view = view.parent as View
        view.performClick()
    }

    /** Adds the folder under Local folders, picked in the system's folder picker. */
    private fun addFolder(activity: MainActivity, dir: File) {
        shown(activity)
        tap(activity, "Local folders")
        tap(activity, "Add a folder…")
        shown(activity)
        // Started activities are drained in order until the folder picker's intent, and the ones
        // before it are dropped. The reply carries the provider's tree Uri for dir.
        val picker = generateSequence { shadowOf(app).nextStartedActivity }.first { it.action == Intent.ACTION_OPEN_DOCUMENT_TREE }
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().setData(FolderDocumentsProvider.treeUri(dir)))
    }

    @Test
    fun homeListsSourcesDemoSongsOpenAndTheBackStackIsKept() {
        // controller is kept so the activity can be paused, stopped and destroyed, and a second
        // one built to see what was stored.
        var controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        var activity = controller.get()
        assertTrue(shown(activity).containsAll(listOf("Demo songs", "Local folders", "Online module archive", "My playlists")))

        tap(activity, "Demo songs")
        val demo = shown(activity)
        // The page opens with its title, the settings button and the sort headers, with name
        // ascending by default. ".." leads the rows, and each song is followed by its size.
        assertEquals(listOf("Demo songs", "Settings", "Name \u2191", "Size", "Type", "..", "demo-descent.mod", "3 KB"), demo.take(8))
        assertTrue(demo.containsAll(listOf("demo-tones.xm", "1 KB")))

        activity.onBackPressed()
        assertTrue(shown(activity).contains("Local folders"))

        tap(activity, "Demo songs")
        controller.pause().stop().destroy()
        // The stack is written as text by the time the activity is destroyed; the second activity
        // rebuilds its pages from this text alone.
        assertTrue(app.getSharedPreferences("browser_state", Context.MODE_PRIVATE).getString("browser_stack", "")!!.contains("§§demo§§root§§"))
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        // The new activity opens on the demo page, and back from it still leads home.
        assertEquals(listOf("Demo songs", "Settings", "Name \u2191", "Size", "Type", "..", "demo-descent.mod"), shown(activity).take(7))
        activity.onBackPressed()
        assertTrue(shown(activity).contains("My playlists"))
    }

    @Test
    fun storedStackDropsBrokenLinesAndFallsBackOnUnknownNames() {
        // Fields are split on §§: id, source, location, scroll index. "no fields here" has none
        // and is dropped. The id-5 line has nine ||-separated location fields against ten in the
        // id-4 line, so it is dropped too. Unknown enum names fall back to a default instead of
        // dropping their line.
        val lines = listOf(
            "3§§demo§§demosongs§§2§§0§§",
            "no fields here",
            "4§§subsongs§§subsongs||Song||content%3A%2F%2Fx%2Fa.xm||a.xm||NOT_A_KIND||1||a.xm||||||NOT_A_TYPE§§0§§0§§",
            "5§§subsongs§§subsongs||Short||u||n||LOCAL_URI||1||d||a||e§§0§§0§§",
            "6§§modarchive§§onlinesearch||chip||NOT_A_MODE§§x§§0§§",
            "7§§home§§root§§0§§0§§",
        )
        // commit writes at once, before the activity reads the stack during setup.
        app.getSharedPreferences("browser_state", Context.MODE_PRIVATE).edit().putString("browser_stack", lines.joinToString("\n")).commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val entries = activity.browserViewModel.playlistQueue.entries.toList()
        assertEquals(listOf(3L, 4L, 6L, 7L), entries.map { it.id })
        assertEquals(DemoLocation, entries[0].location)
        assertEquals(2, entries[0].scrollIndex)
        val track = (entries[1].location as SubsongLocation).track
        // NOT_A_KIND reads as LOCAL_URI and NOT_A_TYPE as ArchiveType.UNKNOWN. The percent-encoded
        // source is decoded, and the empty archive Uri field reads as null.
        assertEquals(SourceKind.LOCAL_URI, track.kind)
        assertEquals(ArchiveType.UNKNOWN, track.archiveType)
        assertEquals("content://x/a.xm", track.source)
        assertEquals(null, track.archiveUri)
        // NOT_A_MODE falls back to SearchKind.TITLE, and the scroll field "x" falls back to 0.
        assertEquals(SearchLocation("chip", SearchKind.TITLE), entries[2].location)
        assertEquals(0, entries[2].scrollIndex)
        assertEquals(RootLocation, entries[3].location)
        // The next id follows the highest kept one, 7 + 1 = 8, so a new entry does not reuse a
        // restored id.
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
        // Tapping a header that is not sorted sorts by it ascending, and the arrow moves to it.
        // drop(2) skips the title and settings texts; the smallest song, demo-tones.xm at 1 KB,
        // leads.
        assertEquals(listOf("Name", "Size \u2191", "Type", "..", "demo-tones.xm", "1 KB"), shown(activity).drop(2).take(6))
        // Tapping the active header flips its direction.
        tap(activity, "Size \u2191")
        val descending = shown(activity)
        assertTrue(descending.contains("Size \u2193"))
        // Descending order puts demo-descent.mod, at 3 KB, first.
        assertEquals(listOf("demo-descent.mod", "demo-scale.mod", "demo-tones.xm", "demo-waves.ahx"), descending.filter { it.startsWith("demo-") })
        val stored = app.getSharedPreferences("tracker_settings", Context.MODE_PRIVATE)
        // Field and direction are stored by name in "tracker_settings", which is what the next
        // activity reads.
        assertEquals("SIZE", stored.getString("browser_sort_field", null))
        assertEquals("DESC", stored.getString("browser_sort_direction", null))

        controller.pause().stop().destroy()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        // The restored page equals the descending one, text for text.
        assertEquals(descending, shown(activity))
    }

    @Test
    fun localFolderArchivesExtractDeleteAndRemove() {
        registerProviders()
        val music = File(folder.root, "Music")
        // The stub tree is copied into the temporary folder, so deleting and extracting change
        // only the copy.
        File("stubs/documents/Music").copyRecursively(music)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        addFolder(activity, music)
        assertTrue(shown(activity).contains("Music"))

        tap(activity, "Music")
        // Archives list before plain files, each group by name: Tiny tune.mod comes after
        // Tones.lha although it sorts before it by name. An archive's detail reads "Archive •
        // size".
        assertEquals(listOf("Music", "Settings", "Name \u2191", "Size", "Type", "..", "Broken.zip", "Archive • 1 KB", "Collection.zip", "Archive • 1 KB", "Descent.rar", "Archive • 3 KB", "Tones.lha", "Archive • 1 KB", "Tiny tune.mod", "3 KB"), shown(activity).take(16))
        tap(activity, "Collection.zip")
        // An opened archive is not listed at once; waitFor holds until its "songs" folder shows.
        waitFor(activity, "songs")
        tap(activity, "songs")
        assertTrue(waitFor(activity, "littleloop.mod").containsAll(listOf("squaredance.mod", "3 KB")))

        // Playing an entry hands the player the archive entry: its kind, the archive's Uri and the path in it.
        tap(activity, "littleloop.mod")
        shown(activity)
        val controller = (app as MyApplication).playbackController.value as PlaybackController
        // The zip's document Uri uses its path as the document id within the folder's tree.
        val zipUri = DocumentsContract.buildDocumentUriUsingTree(FolderDocumentsProvider.treeUri(music), File(music, "Collection.zip").path)
        val track = TrackRef("songs/littleloop.mod", "littleloop.mod", SourceKind.ARCHIVE_ENTRY, true, null, "littleloop.mod", zipUri.toString(), "songs/littleloop.mod", ArchiveType.ZIP)
        assertEquals(track.defaultId(), controller.currentItemFlow.value)
        val item = (controller.playerState.value as Item).currentMediaItem
        assertEquals(zipUri, item.localConfiguration.uri)
        assertEquals("songs/littleloop.mod", item.mediaMetadata.extras.getString("playback_archive_entry_path"))
        // The service's player copies the entry out of the zip and plays it.
        repeat(500) { if (PlaybackFlows.title.value != "little loop") { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() } }
        assertEquals("little loop", PlaybackFlows.title.value)

        pickAction(activity, "littleloop.mod", "Extract to Downloads")
        waitFor(activity, "littleloop.mod")
        // Waits up to 200 rounds for this test's first toast.
        repeat(200) { if (ShadowToast.shownToastCount() == 0) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() } }
        assertEquals("Extracted to Downloads", ShadowToast.getTextOfLatestToast())
        // single fails unless exactly one file landed in Downloads.
        val extracted = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).walk().single { it.isFile }
        assertEquals("littleloop.mod", extracted.name)
        assertEquals(File("stubs/server/modules/littleloop.mod").readBytes().toList(), extracted.readBytes().toList())

        // Two steps back: from the songs folder to the archive's root, then to Music.
        activity.onBackPressed()
        activity.onBackPressed()
        tap(activity, "Broken.zip")
        // The broken archive's failure text is the last one shown.
        assertTrue(waitFor(activity, "Truncated").last().contains("Truncated input file"))

        activity.onBackPressed()
        // The page reloads after the delete, and waitFor holds until its rows are back.
        pickAction(activity, "Tiny tune.mod", "Delete")
        waitFor(activity, "Collection.zip")
        assertEquals("File deleted", ShadowToast.getTextOfLatestToast())
        assertFalse(File(music, "Tiny tune.mod").exists())
        assertFalse(shown(activity).contains("Tiny tune.mod"))

        activity.onBackPressed()
        // Back on Local folders, removing the folder leaves only ".." and the add row, and gives
        // up the folder's persisted Uri permission.
        pickAction(activity, "Music", "Remove folder")
        assertEquals(listOf("..", "Add a folder…"), shown(activity).takeLast(2))
        assertTrue(app.contentResolver.persistedUriPermissions.isEmpty())

        activity.onBackPressed()
        tap(activity, "My playlists")
        activity.onBackPressed()
        // Opening and leaving the playlists page returns to the unchanged home.
        assertTrue(shown(activity).containsAll(listOf("Demo songs", "Local folders", "Online module archive", "My playlists")))
    }

    @Test
    fun playlistsAddOpenPlayRemoveRenameDeleteAndAreKeptAcrossRestart() {
        // The playlist database and the sources built over it start anew in this test's files.
        PlaylistDatabase.instance?.close()
        PlaylistDatabase.instance = null
        // Clearing the flag makes the next activity register its sources again, over the new
        // database.
        StateFlows.sourcesRegistered = false
        registerProviders()
        val songs = folder.newFolder("Songs")
        // The two songs are copied from the app's assets.
        listOf("demo-descent.mod", "demo-scale.mod").forEach { File("src/main/assets/Mods/$it").copyTo(File(songs, it)) }
        var controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        var activity = controller.get()
        addFolder(activity, songs)
        tap(activity, "Songs")
        waitFor(activity, "demo-scale.mod")

        // An empty name ends at the playlist's own check; a new name makes the playlist with the song; a listed one takes a song once.
        val create = { name: String -> { dialog: AlertDialog -> (shadowOf(dialog).view as EditText).setText(name); dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick(); Unit } }
        val pickMix = { dialog: AlertDialog -> shadowOf(dialog).run { clickOnItem(items.indexOfFirst { it == "Mix" }) } }
        val add = "Add to playlist"
        // Each toastOf waits for one new toast, so the four messages are checked in order.
        assertEquals("A playlist needs a name", toastOf { inDialog(activity, "demo-descent.mod", add, create("")) })
        assertEquals("Added to Mix", toastOf { inDialog(activity, "demo-descent.mod", add, create("Mix")) })
        assertEquals("Added to Mix", toastOf { inDialog(activity, "demo-scale.mod", add, pickMix) })
        assertEquals("Already in Mix", toastOf { inDialog(activity, "demo-scale.mod", add, pickMix) })

        // Back twice: from Songs to Local folders, then home.
        activity.onBackPressed()
        activity.onBackPressed()
        tap(activity, "My playlists")
        waitFor(activity, "Mix")
        tap(activity, "Mix")
        assertEquals(listOf("demo-descent.mod", "demo-scale.mod"), waitFor(activity, "demo-scale.mod").filter { it.startsWith("demo-") })
        // The second song plays with the page as the queue: the up row's placeholder, then the playlist's two songs.
        tap(activity, "demo-scale.mod")
        shown(activity)
        val player = ((app as MyApplication).playbackController.value as PlaybackController).playerState.value as Item
        assertEquals(3, player.mediaItemCount)
        assertEquals("demo-scale.mod", player.currentMediaItem.mediaMetadata.title)

        pickAction(activity, "demo-descent.mod", "Remove from playlist")
        // The list is polled until it differs from the two-song list.
        assertEquals(listOf("demo-scale.mod"), awaitNew(listOf("demo-descent.mod", "demo-scale.mod")) { shown(activity).filter { it.startsWith("demo-") } })
        activity.onBackPressed()
        waitFor(activity, "Mix")
        inDialog(activity, "Mix", "Rename", create("Best"))
        waitFor(activity, "Best")

        // What was stored is still there after a restart.
        controller.pause().stop().destroy()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        // The rename is read back after the restart: the playlists page shows "Best" with its
        // actions button.
        assertEquals(listOf("..", "Best", "Actions"), waitFor(activity, "Best").takeLast(3))
        pickAction(activity, "Best", "Delete playlist")
        assertEquals(listOf("..", "Nothing here yet."), waitFor(activity, "Nothing here yet.").takeLast(2))
        // The store itself is empty too, not only the page.
        assertTrue(activity.browserViewModel.network.loadPlaylists().isEmpty())
    }

    @Test
    fun aLateLoadLandsOnlyOnItsOwnEntry() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shown(activity)
        // gate holds each fetch until it is completed. loads counts fetches: the first names its
        // row "Late row", later ones "Row n".
        var gate = CompletableDeferred<Unit>()
        var loads = 0
        // The source is registered under id "late", so a SourceResultImpl with that id opens it.
        BrowserSourceRegistry.register(object : MediaSource {
            override fun getId() = "late"
            override fun lookup(context: Key, key: String): Any = Empty
            override suspend fun fetchPage(location: MediaLocation, page: Int): Result<BrowserPage> {
                val row = if (++loads == 1) "Late row" else "Row $loads"
                gate.await()
                return Result.success(LoadResult(listOf(DemoRequest, ModuleEntry("x", row)), 1, 1, emptyList(), null, false))
            }
            override fun createSession(request: SourceEntry): SourceResult = Empty
            override fun execute(request: SourceEntry, sortField: SourceAction, location: MediaLocation): Any = Empty
        })
        val model = activity.browserViewModel
        // handleIntent pushes the entry and starts its load, which waits on gate while the page
        // shows the loading text.
        runBlocking { model.handleIntent(SourceResultImpl("late", RootLocation, null)) }
        assertTrue(shown(activity).contains("Loading…"))

        // Going back while the load runs shows home at once, and the late page does not land there.
        activity.onBackPressed()
        assertTrue(shown(activity).contains("Local folders"))
        // Completing gate lets the first load return after its entry has left the stack.
        gate.complete(Unit)
        val home = shown(activity)
        assertTrue(home.containsAll(listOf("Demo songs", "Local folders", "My playlists")))
        assertFalse(home.contains("Late row"))
        // The current entry's page is free of the late row, not only the view.
        assertFalse(model.playlistQueue.current()!!.page!!.items.any { it is ModuleEntry && it.title == "Late row" })

        // A refresh (a sort, a removed folder, a deleted file) while the entry's load runs loads it again.
        gate = CompletableDeferred()
        runBlocking { model.handleIntent(SourceResultImpl("late", RootLocation, null)) }
        // loadCurrent(true) starts load 3 while load 2 still waits; once both end, only the newer
        // page, Row 3, is shown.
        model.loadCurrent(true)
        gate.complete(Unit)
        assertEquals(listOf("..", "Row 3"), shown(activity).takeLast(2))
        activity.onBackPressed()
        shown(activity)
    }

    @Test
    fun extractingRefusesADirectoryAndMatchesWholePaths() {
        // A directory entry and a 100-byte file entry under it.
        val zip = folder.newFile("songs.zip")
        ZipArchiveOutputStream(zip).use { out ->
            out.putArchiveEntry(ZipArchiveEntry("mods/"))
            out.closeArchiveEntry()
            out.putArchiveEntry(ZipArchiveEntry("mods/a.mod"))
            out.write(ByteArray(100))
            out.closeArchiveEntry()
        }
        val holder = MultiTypeHolder(app, null, null, null, null, null, 2)
        val messages = mutableListOf<String>()
        for (path in listOf("mods/", "a.mod")) {
            // Each entry points at the zip's file Uri with the path that is to be extracted.
            val entry = ArchiveSource("zip", path, path, null, null, SourceKind.ARCHIVE_ENTRY, null, Uri.fromFile(zip).toString(), path, ArchiveType.ZIP)
            // runEntryTask reports through the callback, and messages keeps the reports in order.
            runBlocking { holder.runEntryTask(entry) { messages.add(it) } }
        }
        // "a.mod" names no entry: only "mods/a.mod" does.
        assertEquals(listOf("Archive entry is a directory", "Archive entry was not found"), messages)
        // Neither path wrote a file to Downloads.
        assertFalse(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).walk().any { it.isFile })
    }

    /** Lets real time pass with the main looper until the condition holds. */
    private fun waitUntil(what: String, condition: () -> Boolean) {
        // Up to 500 rounds, about five seconds of sleep. The condition is checked before any wait,
        // so one that already holds returns at once.
        repeat(500) {
            if (condition()) return
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        }
        throw AssertionError(what)
    }

    /** Types the query into the browser's search field, as a user would over its text, and picks the option. */
    private fun search(activity: MainActivity, query: String, option: String) {
        val field = generateSequence(listOf<View>(activity.window.decorView)) { views ->
            views.flatMap { if (it is ViewGroup) (0 until it.childCount).map(it::getChildAt) else emptyList() }.ifEmpty { null }
        }.flatten().first { it is EditText } as EditText
        field.setText(query)
        tap(activity, option)
    }

    @Test
    fun onlineArchiveSearchesPlaysThroughTheCacheDownloadsAndTellsFailures() {
        registerProviders()
        // One module a page: the artist's two modules come in two pages.
        val server = ArchiveServer.start("127.0.0.1", 0, Paths.get("stubs/server/modules"), 1)
        System.setProperty(ArchiveEndpoint.PROPERTY, server.baseUrl())
        // finally clears the property and stops the server even when an assertion fails, so
        // neither reaches later tests.
        try {
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            val model = activity.browserViewModel
            shown(activity)
            tap(activity, "Online module archive")
            // The empty text is the search field, followed by the search option buttons.
            assertEquals(listOf("Online module archive", "Settings", "", "Title", "Artist", "Random", ".."), shown(activity))

            search(activity, "tiny", "Title")
            // drop(6) skips the header texts; a result shows its name, then artist and size, then
            // its actions button.
            assertEquals(listOf("..", "tiny tune", "Test Composer • 3 KB", "Actions"), waitFor(activity, "tiny tune").drop(6))
            tap(activity, "tiny tune")
            // Playback is read from NowPlaying, not from the view.
            waitUntil("tiny tune plays") { NowPlaying.currentRequest.value?.entryName == "tiny tune" }

            // The second page is appended as the list's end is reached; the last page asks for no more.
            search(activity, "Test Composer", "Artist")
            waitUntil("both pages") { shown(activity).containsAll(listOf("square dance", "tiny tune")) && !shown(activity).contains("Loading…") }
            val artistPage = model.playlistQueue.current()!!.page!!
            // Both pages were loaded: page 2 of 2, one module each.
            assertEquals(listOf(2, 2), listOf(artistPage.currentPage, artistPage.totalPages))
            assertEquals(listOf("square dance", "tiny tune"), artistPage.items.filterIsInstance<ArchiveSource>().map { it.name })
            tap(activity, "square dance")
            waitUntil("square dance plays") { NowPlaying.currentRequest.value?.entryName == "square dance" }
            val cache = File(app.cacheDir, "songs/online")
            // Each played module is cached under a prefixed name; substringAfter('_') strips
            // everything up to the first underscore.
            assertEquals(setOf("tiny tune", "square dance"), cache.list()!!.map { it.substringAfter('_') }.toSet())

            search(activity, "", "Random")
            waitUntil("a random module") { model.playlistQueue.current()!!.page?.items?.any { it is ArchiveSource } == true }
            val random = model.playlistQueue.current()!!.page!!.items.filterIsInstance<ArchiveSource>().single()
            // The part of the Uri after '#' names the served file, so its bytes are what the
            // download must hold.
            val served = File("stubs/server/modules", random.uriString.substringAfter('#')).readBytes().toList()
            pickAction(activity, random.name, "Download")
            val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            // Name and length must both match before the toast is checked.
            waitUntil("downloaded") { downloads.walk().any { it.isFile && it.name == random.name && it.length() == served.size.toLong() } }
            assertEquals("Downloaded to Downloads", ShadowToast.getTextOfLatestToast())

            val saved = folder.newFolder("Saved")
            pickAction(activity, random.name, "Download to folder…")
            shown(activity)
            val picker = generateSequence { shadowOf(app).nextStartedActivity }.first { it.action == Intent.ACTION_OPEN_DOCUMENT_TREE }
            // The folder picker is answered as in addFolder, with the new Saved folder.
            shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().setData(FolderDocumentsProvider.treeUri(saved)))
            waitUntil("saved") { ShadowToast.getTextOfLatestToast() == "Downloaded to the chosen folder" }
            assertEquals(served, File(saved, random.name).readBytes().toList())

            search(activity, "nothing like it", "Title")
            assertEquals(listOf("..", "Nothing here yet."), waitFor(activity, "Nothing here yet.").takeLast(2))

            // With the server down, a module played before plays from the cache; a new search and a
            // download to the folder fail with their messages, and the folder keeps no partial file.
            server.stop()
            // Back from the empty search to the page whose row still lists the random module.
            activity.onBackPressed()
            pickAction(activity, random.name, "Download to folder…")
            shown(activity)
            val again = generateSequence { shadowOf(app).nextStartedActivity }.first { it.action == Intent.ACTION_OPEN_DOCUMENT_TREE }
            shadowOf(activity).receiveResult(again, Activity.RESULT_OK, Intent().setData(FolderDocumentsProvider.treeUri(saved)))
            // The toast names a refused connection, and the folder holds no file afterwards.
            waitUntil("failed") { ShadowToast.getTextOfLatestToast()!!.contains("refused") }
            assertTrue(saved.list()!!.isEmpty())
            activity.onBackPressed()
            // The song that is not current is chosen, so a change in NowPlaying shows that the
            // cached copy played.
            val other = if (NowPlaying.currentRequest.value?.entryName == "tiny tune") "square dance" else "tiny tune"
            tap(activity, other)
            waitUntil("$other plays again") { NowPlaying.currentRequest.value?.entryName == other }
            search(activity, "loop", "Title")
            // The connection failure shows on the archive page, which keeps its title.
            assertTrue(waitFor(activity, "Failed to connect").contains("Online module archive"))
        } finally {
            System.clearProperty(ArchiveEndpoint.PROPERTY)
            server.stop()
        }
    }
}
