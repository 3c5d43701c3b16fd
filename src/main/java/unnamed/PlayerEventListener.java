/*
 * Player event callbacks, each with an empty default body, so an implementer overrides only the
 * events it handles and none is required. Adding a method here leaves existing implementers
 * compiling. Several callbacks have near-identical names, such as onRepeatModeChanged and
 * onRepeatStateChanged, or onMetadataChanged and onTrackInfoChanged. Each is a separate method, so
 * overriding one does not cover the other.
 */
package unnamed;

import java.util.List;

public interface PlayerEventListener {
    default void onRepeatModeChanged(int repeatMode) {
    }

    default void onPositionDiscontinuityMs(long positionMs) {
    }

    default void onShuffleChanged(boolean shuffleModeEnabled) {
    }

    default void onSizeChanged(int width, int height) {
    }

    default void onErrorInfo(ErrorInfo errorInfo) {
    }

    default void onTrackInfoChanged(TrackInfo TrackInfo) {
    }

    default void onVideoSizeChanged(VideoDimensions videoSize) {
    }

    /**
     * Receives the new state together with the reason that produced it.
     */
    default void onPlayerStateChanged(PlayerState playerState, PlayerReason playerReason) {
    }

    default void onMetadataChanged(TrackInfo TrackInfo) {
    }

    default void onPlayWhenReadyChangedReason(int reason, boolean playWhenReady) {
    }

    default void onLoadingChanged(boolean isLoading) {
    }

    default void onStateChangedA(int state) {
    }

    default void onSeekProcessedMs(long positionMs) {
    }

    default void onDeviceVolumeChanged(int volume) {
    }

    /**
     * Carries both the position before the jump and the position after it, plus the reason code.
     */
    default void onPositionDiscontinuity(int reason,
                                         PlayerPosition oldPosition,
                                         PlayerPosition newPosition) {
    }

    default void onIsPlayingChanged(boolean isPlaying) {
    }

    default void onRepeatStateChanged(int repeatMode) {
    }

    default void onMediaItemChanged(TrackMetadata mediaItem) {
    }

    default void onMediaItemReplaced(TrackMetadata mediaItem) {
    }

    default void onSeekBackIncrementChanged(long seekBackIncrementMs) {
    }

    default void onCuesChanged(CueBundle cueGroup) {
    }

    default void onTimelineChanged(PlaybackTimeline Timeline, int reason) {
    }

    default void onTrackSelectionChanged(TrackSelections trackSelections) {
    }

    default void onVideoSizeUpdated(VideoSizeInfo videoSizeInfo) {
    }

    default void onSkipSilenceChanged(boolean skipSilenceEnabled) {
    }

    default void onEventsEnded() {
    }

    default void onCueListChanged(List cues) {
    }

    /**
     * The int flags come first and the boolean second; onPlaybackSuppressionChanged uses the same
     * order.
     */
    default void onAvailableCommandsChanged(int flags, boolean metadataToo) {
    }

    default void onPlaybackSuppressionChanged(int flags, boolean suppressed) {
    }

    default void onVolumeChanged(float volume) {
    }

    default void onMediaItemTransition(int reason, QueueItem mediaItem) {
    }

    default void onPlaybackStateChangedW(int playbackState) {
    }

    default void onPlayerError(PlayerError playerError) {
    }

    default void onPlayerErrorChanged(PlayerErrorInfo playerErrorInfo) {
    }

    default void onAudioAttributesChanged(AudioSettings audioAttributes) {
    }
}
