/*
 * Loads a TrackRequest and makes it the player's current track. invoke picks a loader by source
 * type, opens the resulting path, and reports any load or open failure through onLoadFailed before
 * returning it. If a newer request id has taken over it stops there; otherwise it selects the
 * subsong, resolves the queue index, updates shuffle history, starts or resumes playback and
 * publishes the request to NowPlaying.
 */
package unnamed

import android.net.Uri

class TrackLoader(
    val controller: MusicPlayer,
    private val request: TrackRequest,
    private val requestId: Long,
    private val startIndex: Int,
    private val mode: PlayMode,
    private val autoPlay: Boolean,
) {
    suspend operator fun invoke(): Result<Unit> {
        val cache = SongCacheManager(controller.context)

        // The branch depends on the enum's ordinal position, so reordering sourceType's constants
        // changes which loader runs.
        val loaded: Result<String> = when (request.sourceType.ordinal) {
            0 -> cache.loadUri(Uri.parse(request.location))
            1 -> cache.loadPath(request.location)
            2 -> cache.loadEntry(request.location, request.entryName)
            3 -> controller.loadFromSource(request, cache)
            else -> throw NoWhenBranchMatchedException()
        }

        // The lambda's return exits invoke itself after the failure is reported.
        val path = loaded.getOrElse { e ->
            controller.onLoadFailed(e, requestId, mode, startIndex, request)
            return Result.failure(e)
        }

        val player = controller.player

        val failure = player.open(path, request.entryName).exceptionOrNull()
        if (failure != null) {
            controller.onLoadFailed(failure, requestId, mode, startIndex, request)
            return Result.failure(failure)
        }

        // A newer request has taken over; nothing more to apply.
        if (requestId != controller.currentRequestId) return Result.success(Unit)

        val subsong = request.subsong

        if (subsong != null) {
            // These errors throw out of invoke instead of returning a failure Result; subsong is
            // zero-based, so 0 is reported as Subsong 1.
            val wrapper = player.moduleWrapper ?: error("Module wrapper is not available")

            if (!wrapper.module.selectSubsong(subsong)) {
                error("Subsong ${subsong + 1} could not be selected")
            }
        }

        var index = startIndex

        // An out-of-range startIndex such as -1 falls back to the first queue item with the same
        // track key, giving -1 when none matches.
        if (index < 0 || index >= controller.queue.size) {
            index = controller.queue.indexOfFirst { item ->
                MusicPlayer.requestFor(item)?.trackKey() == request.trackKey()
            }
        }

        if (index != -1) {
            controller.currentIndex = index
            controller.currentRequest = request

            if (mode == PlayMode.AUTO_SHUFFLE || mode == PlayMode.USER_SHUFFLE) {
                val shuffle = controller.shuffleState
                val history = shuffle.history
                if (index in shuffle.eligible) {
                    shuffle.played.add(index)

                    // The empty body repeats removal until every copy of index is gone from
                    // pending.
                    while (shuffle.pending.remove(index)) {
                    }

                    // Drop any forward history past the cursor before recording the jump.
                    if (shuffle.cursor < history.lastIndex) {
                        // For example, cursor 2 in a five-entry history clears entries 3 and 4.
                        history.subList(shuffle.cursor + 1, history.size).clear()
                    }

                    // Skipping a repeat of the last entry avoids duplicates; the cursor then
                    // always points at the newest entry.
                    if (history.lastOrNull() != index) {
                        history.add(index)
                    }

                    shuffle.cursor = history.size - 1
                }
            }
        } else {
            controller.currentRequest = request
        }

        controller.currentKey = request.trackKey()

        controller.pendingKeys.remove(request.trackKey())

        // Without autoPlay, playback only continues if the controller was already playing.
        if (autoPlay) {
            player.startPlayback()
        } else if (controller.playbackState == PlayState.PLAYING) {
            player.continuePlayback()
        }

        NowPlaying.setTrackKey(request.trackKey())

        NowPlaying.currentRequest.update(request)

        NowPlaying.setStatus(null)

        controller.notifyChanged()

        return Result.success(Unit)
    }
}
