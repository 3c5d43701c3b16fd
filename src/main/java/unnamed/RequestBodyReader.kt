/*
 * Holds three independent suspend helpers. startStreaming stores a freshly created pending value
 * and registers start and finish callbacks. resolveDeferredMetadata restores a packed size,
 * rescales both halves and applies it only if the holder still shows the same content. buildLemma
 * copies a request body from input to the channel, using chunked decoding, an explicit length or
 * read-until-close.
 */
package unnamed

import java.util.Locale
import kotlinx.coroutines.withContext

internal suspend fun MappingResolver.startStreaming(
    factory: NodeDescriptor,
    context: StringIndexer,
    anchor: ABtree,
    startTime: Long,
    listener: StreamListener,
) {
    // The pending value is assigned before onMetadata runs, so it is already in place when the
    // callbacks are registered.
    context.pending = factory.create(anchor, startTime)
    context.onMetadata(
        { factory.onStart(context, listener, this@startStreaming) },
        { factory.onFinish(context, anchor) },
    )
}

internal suspend fun resolveDeferredMetadata(
    factory: NavigationScreenRenderContext,
    instructionId: String,
    traversal: Long,
    previous: SystemClockWrapper?,
    anchor: SizedContentHolder,
    alpha: SizeScaler,
) {
    val entry: SystemClockWrapper? =
        if (instructionId.isNotEmpty() && !SystemClockWrapper.isUnset(traversal)) {
            val task = RestoreStateFile(sessionId = traversal, type = null, label = factory, significance = instructionId)
            withContext(factory.dispatcher) { factory.restore(task) }
        } else {
            null
        }
    if (entry == null) return

    val packed = entry.value
    // The packed value holds two 32-bit halves that are scaled separately.
    val scaled = packSize(alpha.scale((packed shr 32).toInt()), alpha.scale((packed and 0xffffffffL).toInt()))
    // The result is applied only if it differs from previous, the current content still has this
    // key and the same scaler instance is attached; otherwise it is discarded.
    if (!SystemClockWrapper.matches(scaled, previous) &&
        anchor.current().content.key == instructionId &&
        alpha === anchor.scaler
    ) {
        anchor.contentState.update(SizedContentHolder.withSize(anchor.current().content, scaled))
        anchor.appliedSize = SystemClockWrapper(scaled)
    }
}

internal suspend fun BodyWriterScope.buildLemma(
    version: ProtocolVersion,
    contentLength: Long,
    transferEncoding: String?,
    connectionOptions: ConnectionHeader?,
    input: ByteInput,
) {
    val output = channel

    if (transferEncoding != null) {
        // A whole-value "chunked" or "identity" is settled directly; any other value is split on
        // commas. "identity, chunked" yields chunked, "chunked, chunked" and "gzip" throw, and a
        // list with no "chunked" falls through to the length rules.
        val chunked = if (transferEncoding.matchesLowercase(0, transferEncoding.length, "chunked")) {
            true
        } else if (!transferEncoding.matchesLowercase(0, transferEncoding.length, "identity")) {
            var found = false
            for (part in transferEncoding.split(",")) {
                val name = part.trim().lowercase(Locale.ROOT)
                if (name == "chunked") {
                    if (found) {
                        throw IllegalArgumentException("Double-chunked TE is not supported: $transferEncoding")
                    }
                    found = true
                    continue
                }
                if (name != "identity") {
                    throw IllegalArgumentException("Unsupported transfer encoding $name")
                }
            }
            found
        } else {
            false
        }

        if (chunked) {
            // A chunked body ignores contentLength entirely.
            readChunked(input, output)
            return
        }
    }

    // Without a length, the body is rejected unless the connection requests close or it is
    // HTTP/1.0 with no connection header; an HTTP/1.1 request without a connection header closes
    // the channel with the error.
    if (contentLength != -1L) {
        input.transferTo(output, contentLength)
    } else if (connectionOptions?.close != true &&
        (connectionOptions != null || version != ProtocolVersion.HTTP_1_0)
    ) {
        output.closeWith(
            IllegalStateException(
                "Failed to parse request body: request body length should be specified,\n" +
                    "chunked transfer encoding should be used or\n" +
                    "keep-alive should be disabled (connection: close)"
            )
        )
    } else {
        // Without a length the body runs until the connection closes.
        input.transferTo(output, Long.MAX_VALUE)
    }
}
