/*
 * Exercises the playlist storage end to end on a real database file in the Robolectric app. It
 * covers create, list, add, read, remove, rename and delete, with names trimmed and failures
 * returned as failed Results. The database is one process-wide instance kept in
 * PlaylistDatabase.instance, and holders take their DAO from it. The test closes and forgets that
 * instance before and after it runs, so each run opens the database afresh. Some checks go below
 * the holder to the DAO, the schema validation and the table's key.
 */
package unnamed

import android.app.Application
import android.content.SharedPreferences
import android.database.sqlite.SQLiteConstraintException
import de.telnevio.smopplayer.browser.storage.playlist.PlaylistDatabase
import de.telnevio.smopplayer.browser.storage.playlist.PlaylistDatabase_Impl
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlaylistHolderTest {
    @Before
    @After
    fun forgetDatabase() {
        // Closed before the field is cleared so the file is not left open by a dropped instance.
        PlaylistDatabase.instance?.close()
        PlaylistDatabase.instance = null
    }

    @Test
    fun createsListsAddsReadsRenamesRemovesAndDeletesPlaylists() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val holder = ContextHolder(context, 18)

        // The holder of kind 18: app context, the DAO of the one database, the playlist prefs.
        assertSame(context, holder.primary)
        assertTrue(holder.secondary is PlaylistDao)
        assertTrue(holder.tertiary is SharedPreferences)
        // The DAO wraps exactly the shared instance, so all holders write to one database.
        assertSame(holder.secondary.let { (it as PlaylistDao).database }, PlaylistDatabase.instance)
        // The file is opened on first use.
        assertEquals(emptyList<PlaylistSummary>(), holder.loadPlaylists())
        assertTrue(context.getDatabasePath("browsergpt_playlists.db").exists())

        // The schema as created passes its own validation.
        val database = PlaylistDatabase.instance as PlaylistDatabase_Impl
        // Validation runs inside the database's perform call, using the connection it passes to
        // the block.
        assertTrue(database.perform(true, false) { PlaylistSchema(database).validate(it) }.isValid)

        // Create: names are trimmed, a blank name fails, the id is the path.
        val chip = holder.fetchName("Chiptunes").getOrThrow() as String
        val demos = holder.fetchName("  Demos ").getOrThrow() as String
        assertNotEquals(chip, demos)
        // "   " trims to an empty name and fails, while "  Demos " is stored as "Demos".
        assertTrue(holder.fetchName("   ").isFailure)
        assertEquals(
            listOf(PlaylistSummary(chip, chip, "Chiptunes"), PlaylistSummary(demos, demos, "Demos")),
            holder.loadPlaylists()
        )

        // Add: appended in order, a file at most once, a blank name taken from the uri, a missing
        // playlist fails.
        val first = "content://docs/tree/primary%3AMusic/document/primary%3AMusic%2Fspace.mod"
        val second = "file:///sdcard/Music/dance.xm"
        // Returns true when the file was added and false when the uri is already in the playlist.
        // The duplicate keeps its first name, "Space Debris", not "Again".
        assertEquals(true, holder.fetchTriple(chip, first, "Space Debris").getOrThrow())
        // The blank name " " falls back to the last path segment of the uri, "dance.xm".
        assertEquals(true, holder.fetchTriple(chip, second, " ").getOrThrow())
        assertEquals(false, holder.fetchTriple(chip, first, "Again").getOrThrow())
        assertTrue(holder.fetchTriple("nowhere", first, "Lost").isFailure)
        assertEquals(
            listOf(PlaylistTrack(first, "Space Debris"), PlaylistTrack(second, "dance.xm")),
            holder.readPlaylist(chip)
        )
        assertEquals(emptyList<PlaylistTrack>(), holder.readPlaylist(demos))

        // Remove: only that file of that playlist; removing it again changes nothing.
        assertEquals(true, holder.fetchTriple(demos, first, "Space Debris").getOrThrow())
        // Removal returns true when a row went and false when there was none left to remove.
        assertEquals(true, holder.fetchPairAlt(chip, first).getOrThrow())
        assertEquals(false, holder.fetchPairAlt(chip, first).getOrThrow())
        assertEquals(listOf(PlaylistTrack(second, "dance.xm")), holder.readPlaylist(chip))
        // The same file in another playlist is not a duplicate, and removing it from chip leaves
        // demos untouched.
        assertEquals(listOf(PlaylistTrack(first, "Space Debris")), holder.readPlaylist(demos))
        // Past the DAO's look-up, the table's key refuses a file a second time in a playlist.
        val dao = holder.secondary as PlaylistDao
        assertThrows(SQLiteConstraintException::class.java) {
            // A direct insert of a file already in demos hits the table's key and throws.
            dao.database.perform(false, true) { dao.insertAdapterOfItem.insert(it, PlaylistItemEntity(demos, first, "Again", 5L, 0L)) }
        }
        // The refused insert left no extra row.
        assertEquals(1, holder.readPlaylist(demos).size)
        // A file added after a removal goes to the end.
        assertEquals(true, holder.fetchTriple(chip, first, "Space Debris").getOrThrow())
        // The re-added file now follows second, so its place is set when it is added again, not
        // kept from before.
        assertEquals(listOf(second, first), holder.readPlaylist(chip).map { it.uriString })

        // Rename: trimmed; blank names and missing playlists fail and change nothing. (The new name sorts first
        // also when both playlists were made in the same millisecond.)
        assertTrue(holder.fetchPair(chip, " Classics ").isSuccess)
        // The empty name fails after " Classics " was stored trimmed, and the failure leaves
        // "Classics" in place.
        assertTrue(holder.fetchPair(chip, "").isFailure)
        assertTrue(holder.fetchPair("nowhere", "Other").isFailure)
        assertEquals(listOf("Classics", "Demos"), holder.loadPlaylists().map { it.name })

        // Delete: the playlist goes with its files, other playlists stay; a second delete fails.
        assertTrue(holder.fetchValue(chip).isSuccess)
        // The second delete fails because the playlist is gone. Adding to it afterwards fails like
        // adding to any missing playlist.
        assertTrue(holder.fetchValue(chip).isFailure)
        assertEquals(listOf(PlaylistSummary(demos, demos, "Demos")), holder.loadPlaylists())
        // Reading a deleted playlist gives an empty list, not a failure.
        assertEquals(emptyList<PlaylistTrack>(), holder.readPlaylist(chip))
        assertTrue(holder.fetchTriple(chip, second, "dance").isFailure)
        assertEquals(1, holder.readPlaylist(demos).size)

        // A second holder shares the database and sees the same playlists.
        val again = ContextHolder(context, 18)
        // Both holders have the very same DAO object, so they share one database instance.
        assertSame(holder.secondary, again.secondary)
        assertEquals(holder.loadPlaylists(), again.loadPlaylists())
        assertFalse(again.loadPlaylists().isEmpty())
    }
}
