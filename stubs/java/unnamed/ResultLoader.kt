/* Stand-in: media3 BitmapLoader, renamed: loads a result for metadata, bytes or a Uri. Its result
   type, LoadResult in TypedHolder, shares its name with the browser's page (an R8-shared name), so
   it is written in Kotlin, where that name resolves. */
package unnamed

import android.net.Uri

interface ResultLoader {
    fun loadCached(request: LoadRequest): LoadResult?

    fun loadBytes(data: ByteArray): LoadResult

    fun loadUri(uri: Uri): LoadResult
}
