/*
 * Checks that trimLruCache caps SongCacheManager's online folder at twenty-one files by dropping
 * the least recently used one. Twenty-one songs are written and each is passed to trimLruCache,
 * song1 is used again, then song22 and a .part file are added and one last trim runs. The asserts
 * expect song1 and song22 to stay and song2 to be gone.
 */
package unnamed

import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SongCacheManagerTest {
    @Test
    fun theOnlineCacheKeepsTheTwentyOneLatestAndNothingElse() {
        val cache = SongCacheManager(RuntimeEnvironment.getApplication())
        val names = (1..22).map { "song$it.mod" }
        for (name in names.take(21)) {
            File(cache.onlineDir, name).writeText(name)
            cache.trimLruCache(name)
        }
        // Using the oldest again makes song2 the least recently used.
        cache.trimLruCache("song1.mod")
        File(cache.onlineDir, "song22.mod").writeText("song22.mod")
        // This .part file is never passed to trimLruCache, yet the asserts need it gone after the
        // last trim.
        File(cache.onlineDir, "song23.mod.part").writeText("half a download")
        cache.trimLruCache("song22.mod")

        val kept = cache.onlineDir.list()!!.toSet()
        assertEquals(21, kept.size)
        assertTrue("song1.mod" in kept)
        assertTrue("song22.mod" in kept)
        assertFalse("song2.mod" in kept)
        assertFalse("song23.mod.part" in kept)
    }
}
