/*
 * Playback callbacks: release must be implemented, priority defaults to 0, and events and errors
 * default to doing nothing.
 */
package unnamed;

public interface PlaybackListener {
    default int getPriority() {
        return 0;
    }

    void release();

    default void onEvent(long j, int i) {
    }

    default void onError(PlaybackError error) {
    }
}
