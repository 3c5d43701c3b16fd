package unnamed;

/** What the playback controller publishes of the player's state. */
public enum PlayState {
    STOPPED,
    LOADING,
    PLAYING,
    PAUSED;
}
