/*
 * Loads a bundled demo module from the source tree into the JNI wrapper at 44100 Hz and renders it
 * into two float buffers. It then checks that sound comes out, that channel mutes stick, that the
 * end is detected and that unloading works. A nonzero handle marks a loaded module and zero marks
 * none. Text bytes therefore leave the handle at zero, and accessors throw "Module not loaded".
 * The path is relative to the directory the test runs in.
 */
package de.telnevio.smopplayer.nativelib

import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The JNI glue over libopenmpt, as the player drives it. */
@RunWith(RobolectricTestRunner::class)
class LibOpenMptWrapperTest {
    @Test
    fun rendersADemoModuleAndRefusesGarbage() {
        val wrapper = LibOpenMptWrapper(44100)
        wrapper.load(File("src/main/assets/Mods/demo-scale.mod").readBytes())
        assertTrue(wrapper.handle != 0L)
        assertEquals(4, wrapper.channelCount)
        val left = FloatArray(4096)
        val right = FloatArray(4096)
        var peak = 0f
        // Twenty reads of up to 4096 frames cover about 1.86 seconds at 44100 Hz. read returns how
        // many frames it filled, and only those are scanned for the peak.
        repeat(20) {
            val frames = wrapper.read(left, right, left.size)
            for (i in 0 until frames) peak = maxOf(peak, Math.abs(left[i]), Math.abs(right[i]))
        }
        assertTrue("peak $peak", peak > 0.01f)
        // A muted channel stays muted until it is unmuted.
        wrapper.setChannelMuted(1, true)
        assertTrue(wrapper.isChannelMuted(1))
        assertFalse(wrapper.isChannelMuted(0))
        // Played to its end the module is ended; the module loaded next is not.
        var reads = 0
        // Reads until read returns 0 at the module's end. At most about 2000 further reads are
        // made, so a module that never ends cannot keep the loop going forever.
        while (wrapper.read(left, right, left.size) > 0 && reads++ < 2000) {}
        assertTrue(wrapper.isEnded)
        wrapper.load(File("src/main/assets/Mods/demo-scale.mod").readBytes())
        assertFalse(wrapper.isEnded)
        wrapper.unload()
        assertEquals(0L, wrapper.handle)

        // Bytes that are no module leave nothing loaded, and accessors fail instead of reading.
        wrapper.load("not a module, just some text".toByteArray())
        assertEquals(0L, wrapper.handle)
        val failure = runCatching { wrapper.title }.exceptionOrNull()
        assertEquals("Module not loaded", failure?.message)
    }
}
