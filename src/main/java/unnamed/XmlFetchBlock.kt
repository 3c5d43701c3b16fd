/*
 * Runs one archive download as a suspend block. invoke checks the kind before anything else. It
 * then takes the HTTP client from the wrapper's target holder and issues a single GET, reading the
 * body only after a 2xx status.
 */
package unnamed

import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * The archive request block that MediaWrapper.fetchXml runs on the background dispatcher (kind 21):
 * a GET of the url through the wrapper's HTTP client. The answer text, or the failure, comes back
 * as a FetchResult. A status outside 2xx counts as a failure; cancellation is passed on, not
 * wrapped.
 */
class XmlFetchBlock(
    private val wrapper: MediaWrapper,
    private val url: String?,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // This check sits outside the try, so a wrong kind throws IllegalStateException to the
        // caller instead of becoming a failed result.
        check(kind == 21) { "XmlFetchBlock kind $kind" }
        val client = (wrapper.target as ScopeHolder).client
        val result: Result<String> = try {
            // A null url throws IllegalArgumentException inside the try and so comes back as a
            // failure.
            val response = client.get(requireNotNull(url) { "No archive url" })
            if (!response.status.isSuccess()) {
                // A 404 answer, for example, becomes a failure reading "Archive request failed:
                // HTTP 404 Not Found", and the body is never read.
                throw IOException("Archive request failed: HTTP ${response.status.value} ${response.status.description}")
            }
            Result.success(response.bodyAsText())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
        return FetchResult(result)
    }
}
