package unnamed;

/**
 * What the playback service publishes to the app's controllers in this process: whether its session
 * is up, and the current track's title, artist, metadata, duration and position. The service sets
 * the states; controllers share the read-only flows.
 */
public final class PlaybackFlows {
    public static final MutableValueFlow connectionState = StateFlows.create(Boolean.FALSE);
    public static final MutableValueFlow titleState = StateFlows.create(null);
    public static final MutableValueFlow artistState = StateFlows.create(null);
    public static final MutableValueFlow albumState = StateFlows.create(Defaults.EMPTY);
    public static final MutableValueFlow durationState = StateFlows.create(null);
    public static final MutableValueFlow positionState = StateFlows.create(null);

    public static final ReadOnlyValueFlow connection = new ReadOnlyValueFlow(connectionState);
    public static final ReadOnlyValueFlow title = new ReadOnlyValueFlow(titleState);
    public static final ReadOnlyValueFlow artist = new ReadOnlyValueFlow(artistState);
    public static final ReadOnlyValueFlow album = new ReadOnlyValueFlow(albumState);
    public static final ReadOnlyValueFlow duration = new ReadOnlyValueFlow(durationState);
    public static final ReadOnlyValueFlow position = new ReadOnlyValueFlow(positionState);

    private PlaybackFlows() {
    }
}
