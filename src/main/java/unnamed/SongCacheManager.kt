/*
 * Downloads online songs into a cache directory under hashed file names and keeps at most 21 of
 * them, ordered by recent use. The load methods hand a task to runInBackground, which runs it on
 * the IO dispatcher and returns failures as a Result instead of throwing. downloadTo writes to a
 * side file and then swaps it in through moveIntoPlace. trimLruCache stores the newest-first name
 * list in shared preferences and deletes files that are no longer listed.
 */
package unnamed

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.security.MessageDigest

class SongCacheManager(
	@JvmField val context: Context
) {

	/**
	 * trimLruCache deletes any plain file here whose name is not in the stored order.
	 */
	val onlineDir = File(File(context.cacheDir, "songs"), "online").apply {
		mkdirs()
	}

	val tempDir = File(File(context.cacheDir, "songs"), "temp").apply {
		mkdirs()
	}

	val prefs =
		context.getSharedPreferences("CacheManagerLru", Context.MODE_PRIVATE)

	val lruTracker = StateHolder()

	// Runs the block on the IO dispatcher and wraps its outcome in a Result.
	suspend fun <T> runInBackground(block: suspend CoroutineScope.() -> T): Result<T> =
		withContext(Dispatchers.IO) {
			runCatching { block() }
		}

	suspend fun loadUri(uri: Uri) = runInBackground(ResolveTask(this, uri, 1))

	suspend fun loadPath(url: String) = runInBackground(ResolveTask(this, url, 2))

	suspend fun loadEntry(name: String, text1rename: String) =
		runInBackground(NamedResolveTask(this, text1rename, name))

	suspend fun resolveWithLoader(
		uri: Uri,
		request: TrackRequest,
		name: String,
		loader: TrackLoader
	) = runInBackground(LoaderTask(loader, uri, request, name, 2))

	// Sanitized display name prefixed with the first 16 hex digits of the URL's SHA-256.
	fun buildCacheFileName(preferredName: String, sourceUrl: String): String {
		val base = preferredName.trim()
		// With a blank preferred name and a URL ending in /mods/song.xm, the fallback becomes
		// song.xm.
		val fallback =
			if (base.isNotBlank()) base
			else (Uri.parse(sourceUrl).lastPathSegment?.substringAfterLast('/') ?: "").trim()
		val display =
			if (fallback.isNotBlank()) fallback else "online_module.mod"
		// Reserved path characters become underscores, so a:b?.mod turns into a_b_.mod.
		val safeName = fileNameCharsRegex.replace(display, "_")
		// The same URL always gives the same 16-character prefix, so a second download of it
		// replaces the same file.
		val hash = MessageDigest.getInstance("SHA-256")
			.digest(sourceUrl.toByteArray())
			.joinToString("") { "%02x".format(it) }
			.take(16)
		return "${hash}_$safeName"
	}

	fun downloadTo(sourceUrl: String, destination: File) {
		// Writing to the .part file keeps a half-written download out of the destination; any
		// leftover .part from an earlier attempt is removed first.
		val temp = File("${destination.absolutePath}.part")
		temp.delete()

		val connection = URL(sourceUrl).openConnection() as HttpURLConnection
		connection.connectTimeout = 15000
		connection.readTimeout = 15000
		connection.instanceFollowRedirects = true
		connection.requestMethod = "GET"
		connection.connect()
		try {
			if (connection.responseCode !in 200..299) {
				throw IllegalStateException("Download failed with HTTP ${connection.responseCode}")
			}

			connection.inputStream.use { input ->
				temp.outputStream().use { output ->
					input.copyTo(output)
				}
			}

			if (temp.length() <= 0L) {
				throw IllegalStateException("Downloaded file is empty")
			}

			moveIntoPlace(temp, destination)
		} catch (throwable: Throwable) {
			// On any failure the partial file is deleted and the error is rethrown; disconnect
			// runs in every case.
			temp.delete()
			throw throwable
		} finally {
			connection.disconnect()
		}
	}

	// Moves the entry to the front of the LRU order, evicts the oldest ones and removes untracked files.
	fun trimLruCache(fileName: String) {
		val order = prefs.getString("online_lru_order", null)
			?.split("\n")
			.orEmpty()
			.filter { it.isNotBlank() }
			.toMutableList()

		// Removing the name before inserting it keeps it listed only once, at the front.
		order.remove(fileName)
		order.add(0, fileName)

		// With 22 names, the last and least recently used one is dropped and its file deleted.
		while (order.size > MAX_TOTAL_ONLINE_CACHE_FILES) {
			val evicted = order.removeAt(order.lastIndex)
			File(onlineDir, evicted).delete()
		}

		prefs.edit()
			.putString("online_lru_order", order.joinToString("\n"))
			.apply()

		val keepNames = order.toSet()
		onlineDir.listFiles()?.forEach { file ->
			if (file.isFile && file.name !in keepNames) {
				file.delete()
			}
		}
	}

	companion object {
		private const val MAX_TOTAL_ONLINE_CACHE_FILES = 21
		val fileNameCharsRegex = Regex("[\\\\/:*?\"<>|]")

		@JvmStatic
		fun moveIntoPlace(source: File, destination: File) {
			// When the old file cannot be deleted, the new copy is discarded and the old one
			// stays.
			if (destination.exists() && !destination.delete()) {
				source.delete()
				ErrorUtil.report(
					destination.absolutePath,
					"Could not replace cache file: "
				)
				return
			}

			// If the rename fails, the file is copied over the destination and the source is then
			// deleted.
			if (!source.renameTo(destination)) {
				source.copyTo(destination, overwrite = true)
				source.delete()
			}
		}
	}
}
