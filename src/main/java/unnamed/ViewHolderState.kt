/*
 * Reads the subsong names of a module without playing it. loadSubsongs first pulls the whole file
 * into memory on the IO dispatcher. It takes the file from the content resolver, from the app's
 * assets, or from a temporary copy of an archive entry made through the target holder. It then
 * picks a decoder by file name, loads the bytes and reads one name per subsong, unloading the
 * decoder afterwards in every case. An exception anywhere along the way ends up in the returned
 * Result instead of propagating.
 */
package unnamed

import android.content.Context
import android.media.AudioTrack
import android.net.Uri
import de.telnevio.smopplayer.nativelib.HvlWrapper
import de.telnevio.smopplayer.nativelib.LibOpenMptWrapper
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Kind 26 lists the subsongs of a module for the "subsongs" source (host: the context, target: the
 * archive reader); kind 5 pairs the browser activity (host) with its view model (target). Kind 13
 * is Compose's internal pointer event (host: the changes, target: the input event), which shares
 * the class.
 */
class ViewHolderState(@JvmField val kind: Int, @JvmField val host: Any, @JvmField val target: Any, @JvmField val flag: Boolean) {
    /** Kind 13: the pointer samples. */
    val items: Any get() = host

    /**
     * The subsong names of a module file (a local file, an asset or an archive entry), read by loading
     * it into the decoder the engine would pick for its name; a failure when they cannot be read.
     */
    suspend fun loadSubsongs(item: TrackRef): Result<List<String>> = runCatching {
        // The host must be a Context here; any other host fails the cast, which runCatching turns
        // into a failure.
        val context = host as Context
        val bytes = withContext(Dispatchers.IO) {
            // Any kind other than these three throws UnsupportedOperationException, so such tracks
            // always get a failure.
            when (item.kind) {
                // openInputStream can give null, and the !! then throws, so a missing document
                // also ends as a failure.
                SourceKind.LOCAL_URI -> context.contentResolver.openInputStream(Uri.parse(item.source))!!.use { it.readBytes() }
                SourceKind.ASSET -> context.assets.open(item.source).use { it.readBytes() }
                SourceKind.ARCHIVE_ENTRY -> {
                    // The entry is copied to a uniquely named file in the cache directory; the
                    // finally removes it whether the copy or the read failed or not.
                    val file = File.createTempFile("subsongs", null, context.cacheDir)
                    try {
                        // The holder copies the entry named by archiveEntryPath, or by fileName
                        // when that is null, and its result is cast to a file result.
                        @Suppress("UNCHECKED_CAST")
                        val copied = (target as TypedHolder).copyToFile(Uri.parse(item.archiveUri), item.archiveEntryPath ?: item.fileName, file) as Result<File>
                        // getOrThrow rethrows a failed copy so it ends as a failure like the
                        // others.
                        copied.getOrThrow().readBytes()
                    } finally {
                        file.delete()
                    }
                }
                else -> throw UnsupportedOperationException("Subsongs of ${item.fileName} cannot be read")
            }
        }
        // Decoders are made at the output's native rate; under the tests' HostAudioTrack that is
        // always 44100.
        val rate = AudioTrack.getNativeOutputSampleRate(3)
        // HVL names are checked first, then the exact extension "sunvox"; every other name goes to
        // the libopenmpt wrapper.
        val decoder: ChipPlayer = when {
            FileTypes.isHvl(item.fileName) -> HvlWrapper(rate)
            FileTypes.extension(item.fileName) == "sunvox" -> SunVoxPlayer(rate)
            else -> LibOpenMptWrapper(rate)
        }
        try {
            decoder.load(bytes)
            // A zero handle after load marks a module the decoder refused; check then throws with
            // the file name, and the finally still unloads.
            check(decoder.handle != 0L) { "${item.fileName} could not be loaded" }
            // Names are read for indexes 0 up to numSubsongs - 1, so a module reporting no
            // subsongs gives an empty list.
            List(decoder.numSubsongs) { decoder.getSubsongName(it) }
        } finally {
            // Unloading in finally frees the decoder after a success as well as after a failed
            // load or name read.
            decoder.unload()
        }
    }
}
