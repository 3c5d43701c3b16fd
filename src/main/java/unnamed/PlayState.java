/*
 * A plain enum of five states with no fields or methods.
 */
package unnamed;

/** What the playback controller publishes of the player's state; RELEASED ends an audio output. */
public enum PlayState {
    STOPPED,
    LOADING,
    PLAYING,
    PAUSED,
    RELEASED;
}
