/*
 * Starts an archive server on localhost over the module files in the stubs directory and builds
 * the HTTP client chain with its engine. It then runs title searches, artist pages and a random
 * pick through the repository and parses the answers into entries and page counts. The repository
 * takes its base address from a system property, which the finally block clears. Closing the
 * client must end its job and, through a callback on that job, the engine's job too.
 */
package unnamed

import archiveserver.ArchiveServer
import java.nio.file.Paths
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The archive fetches of MediaWrapper(14, client), over the client chain MainActivity builds, against
 * the archive stand-in server on localhost, and the parsing of its answers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ArchiveFetchTest {
    @Test
    fun fetchesAndParsesArchiveAnswers() {
        val server = ArchiveServer.start("127.0.0.1", 0, Paths.get("stubs/server/modules"), 1)
        val config = JobHolder()
        val engine = SchedulerHolder.create(config.engineConfig)
        // The client's job gets a completion callback on the next line. That callback is what is
        // expected to end the engine when the client closes.
        val client = ScopeHolder(engine, config)
        (client.coroutineContext[Job] as CancellableJob).onCompletion(CoroutineCallback(15, engine))
        val repository = MediaWrapper(14, client)
        try {
            // Must be set before the first request, because the repository builds every URL from
            // this property.
            System.setProperty(ArchiveEndpoint.PROPERTY, server.baseUrl())
            runBlocking {
                // Title search: "tiny" matches one module; one module per page.
                val text = repository.searchModules("tiny", 1).getOrElse { throw it }
                val entries = ArchiveParser.parseEntries(text)
                assertEquals(1, entries.size)
                assertEquals("tiny tune", entries[0].title)
                assertEquals("Test Composer", entries[0].artist)
                assertEquals("3 KB", entries[0].size)
                // Download links are absolute and built on the server's base URL.
                assertTrue(entries[0].url, entries[0].url.startsWith(server.baseUrl() + "/downloads.php?moduleid="))
                assertEquals(1, ArchiveParser.parseTotalPages(text))

                // Queries with a space; paging (one module per page): the artist has two modules.
                val spaced = repository.searchModules("y t", 1).getOrElse { throw it }
                assertEquals(listOf("tiny tune"), ArchiveParser.parseEntries(spaced).map { it.title })
                // The artist's two modules give a page count of 2 at one per page. Page 2 lists
                // tiny tune.
                val byArtist = repository.fetchArtistModules("test composer", 2).getOrElse { throw it }
                assertEquals(2, ArchiveParser.parseTotalPages(byArtist))
                assertEquals(listOf("tiny tune"), ArchiveParser.parseEntries(byArtist).map { it.title })

                val random = ArchiveParser.parseEntries(repository.fetchRandomModule().getOrElse { throw it })
                assertEquals(1, random.size)
                // The pick is random, so only membership in the served set is checked.
                assertTrue(random[0].title in setOf("square dance", "tiny tune", "little loop"))

                // An HTTP error (404 under a wrong base path) is a failed Result.
                System.setProperty(ArchiveEndpoint.PROPERTY, server.baseUrl() + "/missing")
                val failed = repository.searchModules("tiny", 1)
                assertTrue(failed.isFailure)
                assertTrue(failed.exceptionOrNull()!!.message!!, failed.exceptionOrNull()!!.message!!.contains("404"))
            }

            // Closing the client completes its job, which closes the engine.
            client.close()
            // Waits up to five seconds for the engine's job to finish; withTimeout throws if it is
            // still running.
            runBlocking { withTimeout(5_000) { engine.coroutineContext[Job]!!.join() } }
            assertFalse(engine.coroutineContext[Job]!!.isActive)
        } finally {
            System.clearProperty(ArchiveEndpoint.PROPERTY)
            // Closes the client on every path, including runs that failed before the first close;
            // the server is stopped after it.
            client.close()
            server.stop()
        }
    }
}
