/*
 * Renaming a constant makes values stored under the old name read back as the default.
 */
package unnamed;

/**
 * What follows the end of a song. Stored and sent by name(); the playback-mode button steps through
 * the constants in this order.
 */
public enum PlaybackMode {
    REPEAT,
    NEXT,
    SHUFFLE;
}
