/*
 * Holds process-wide state flows for playback, each with a read-only wrapper over the same value
 * for observers. publish copies a player's title, artist, duration, position and playing flag into
 * the writable flows one after another, not as one atomic update; it never touches connection or
 * album. Because everything is static, all callers in the process share one set of values, and the
 * private constructor keeps the class from being instantiated.
 */
package unnamed;

/**
 * What the playback service's player shows the app's controllers in this process: whether its
 * session is up, and the current track's title, artist, metadata, duration, position and whether it
 * plays. The service sets the connection and the app's connected controller the rest (publish);
 * controllers share the read-only flows.
 */
public final class PlaybackFlows {
    /**
     * Starts false; publish never writes it.
     */
    public static final MutableValueFlow connectionState = StateFlows.create(Boolean.FALSE);
    public static final MutableValueFlow titleState = StateFlows.create(null);
    public static final MutableValueFlow artistState = StateFlows.create(null);
    /**
     * Starts at Defaults.EMPTY rather than null, and publish leaves it as it is.
     */
    public static final MutableValueFlow albumState = StateFlows.create(Defaults.EMPTY);
    public static final MutableValueFlow durationState = StateFlows.create(null);
    public static final MutableValueFlow positionState = StateFlows.create(null);
    public static final MutableValueFlow playingState = StateFlows.create(Boolean.FALSE);

    public static final ReadOnlyValueFlow connection = new ReadOnlyValueFlow(connectionState);
    public static final ReadOnlyValueFlow title = new ReadOnlyValueFlow(titleState);
    public static final ReadOnlyValueFlow artist = new ReadOnlyValueFlow(artistState);
    public static final ReadOnlyValueFlow album = new ReadOnlyValueFlow(albumState);
    public static final ReadOnlyValueFlow duration = new ReadOnlyValueFlow(durationState);
    public static final ReadOnlyValueFlow position = new ReadOnlyValueFlow(positionState);
    public static final ReadOnlyValueFlow playing = new ReadOnlyValueFlow(playingState);

    private PlaybackFlows() {
    }

    /** The player's state as the controller reads it: no position before anything is loaded, no unknown duration. */
    public static void publish(Item player) {
        TrackMetadata metadata = player.getMediaMetadata();
        // CharSequence values become plain strings; a missing title or artist stays null.
        titleState.setValue(metadata.title != null ? metadata.title.toString() : null);
        artistState.setValue(metadata.artist != null ? metadata.artist.toString() : null);
        long duration = player.getDuration();
        // TIME_UNSET, Media3's marker for an unknown duration, becomes null, so observers never
        // see the sentinel.
        durationState.setValue(duration == androidx.media3.common.Player.TIME_UNSET ? null : duration);
        // Position is null while no media item is current, whatever getCurrentPosition would
        // report.
        positionState.setValue(player.getCurrentMediaItem() == null ? null : player.getCurrentPosition());
        playingState.setValue(player.isPlaying());
    }
}
