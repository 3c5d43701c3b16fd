/*
 * Tests TypedHolder as an archive reader. fetchUri lists the file entries of a ZIP and a 7z in the
 * order they were written, each with its path and size, and copyToFile extracts one entry by its
 * path into a cache file. Both archives are built in the test with Commons Compress. The ZIP
 * stores its names in Windows-1251 without the UTF-8 flag, so the listing has to decode the
 * Cyrillic name itself. A plain text file and a file that does not exist must both give a failed
 * Result.
 */
package unnamed

import android.app.Application
import android.net.Uri
import java.io.File
import java.nio.charset.Charset
import kotlinx.coroutines.runBlocking
import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry
import org.apache.commons.compress.archivers.sevenz.SevenZOutputFile
import org.apache.commons.compress.archivers.zip.ZipArchiveEntry
import org.apache.commons.compress.archivers.zip.ZipArchiveOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TypedHolderArchiveTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * The bytes count 0, 1, 2 and so on, wrapping through toByte every 256 (128 becomes -128). A
     * wrong offset or a cut-short copy therefore shows up in the byte comparisons.
     */
    private val song = ByteArray(3000) { it.toByte() }
    private val cyrillic = "Привет.mod"

    private fun list(file: File): Result<List<ArchiveItem>> =
        runBlocking { TypedHolder(RuntimeEnvironment.getApplication(), 3).fetchUri(Uri.fromFile(file)) }

    @Test
    fun listsZipAnd7zEntriesWithFoldersAndFailsOnOtherFiles() {
        val zip = folder.newFile("songs.zip")
        ZipArchiveOutputStream(zip).use { out ->
            // Names stored in Windows-1251 without the UTF-8 flag go through the fallback charsets.
            out.setEncoding("windows-1251")
            out.setUseLanguageEncodingFlag(false)
            out.putArchiveEntry(ZipArchiveEntry("mods/"))
            out.closeArchiveEntry()
            for (name in listOf("top.mod", "mods/deep/a.xm", cyrillic)) {
                out.putArchiveEntry(ZipArchiveEntry(name))
                out.write(song)
                out.closeArchiveEntry()
            }
        }
        // Reading one char per byte through ISO-8859-1 shows the archive really holds the name's
        // Windows-1251 bytes, so the listing below has to decode a name that is not UTF-8.
        assertTrue(String(zip.readBytes(), Charsets.ISO_8859_1).contains(String(cyrillic.toByteArray(Charset.forName("windows-1251")), Charsets.ISO_8859_1)))
        // The "mods/" folder entry is absent from the expected list, while the nested file keeps
        // its full path.
        assertEquals(
            listOf(ArchiveItem("top.mod", 3000L), ArchiveItem("mods/deep/a.xm", 3000L), ArchiveItem(cyrillic, 3000L)),
            list(zip).getOrThrow()
        )

        val sevenZ = folder.newFile("songs.7z")
        SevenZOutputFile(sevenZ).use { out ->
            out.putArchiveEntry(SevenZArchiveEntry().apply { name = "mods"; isDirectory = true })
            out.closeArchiveEntry()
            for (name in listOf("mods/b.it", "mods/deep/c.s3m")) {
                out.putArchiveEntry(SevenZArchiveEntry().apply { this.name = name })
                out.write(song, 0, 1000)
                out.closeArchiveEntry()
            }
        }
        // The 7z folder entry is left out too, and each file is listed at 1000 bytes, the count
        // written, not the size of the 3000-byte array.
        assertEquals(listOf(ArchiveItem("mods/b.it", 1000L), ArchiveItem("mods/deep/c.s3m", 1000L)), list(sevenZ).getOrThrow())

        // An entry is extracted by its listed path into a cache file.
        val holder = TypedHolder(RuntimeEnvironment.getApplication(), 3)
        val cached = File(folder.root, "cache/a.xm")
        // This ZIP path has a leading slash, unlike the listed name "mods/deep/a.xm", and the
        // extraction must still find the entry.
        runBlocking { holder.copyToFile(Uri.fromFile(zip), "/mods/deep/a.xm", cached) }
        assertEquals(song.toList(), cached.readBytes().toList())
        // The same cache file is written again. The next assert expects only the first 1000 bytes,
        // so copyToFile must replace the earlier 3000 rather than append to them.
        runBlocking { holder.copyToFile(Uri.fromFile(sevenZ), "mods/deep/c.s3m", cached) }
        assertEquals(song.copyOf(1000).toList(), cached.readBytes().toList())

        val text = folder.newFile("notes.txt").apply { writeText("no archive here, just some words that are long enough") }
        assertTrue(list(text).isFailure)
        // missing.zip is never created in the temporary folder.
        assertTrue(list(File(folder.root, "missing.zip")).isFailure)
    }
}
