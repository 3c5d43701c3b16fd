package androidx.media3.common;

import java.util.List;

import unnamed.QueueItem;
import unnamed.TrackMetadata;

/*
 * Stand-in: androidx.media3.common.Player (media3 is not served), with the members a session's
 * controllers use: the playlist (its items are media3's MediaItem under the name the files use,
 * unnamed.QueueItem), prepare, play, pause, the seeks, and the state read back. A listener hears
 * that something changed (media3's onEvents). Commands: the player's command set.
 */
public interface Player {
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;
    /** C.TIME_UNSET. */
    long TIME_UNSET = -9223372036854775807L;

    /** The commands a player takes (EMPTY: none). */
    final class Commands {
        public static final Commands EMPTY = new Commands();
    }

    void setMediaItems(List<QueueItem> items, int startIndex, long startPositionMs);

    void prepare();

    void play();

    void pause();

    void seekTo(long positionMs);

    void seekToDefaultPosition(int mediaItemIndex);

    void seekToNext();

    void seekToPrevious();

    int getPlaybackState();

    boolean isPlaying();

    int getMediaItemCount();

    QueueItem getMediaItemAt(int index);

    int getCurrentMediaItemIndex();

    QueueItem getCurrentMediaItem();

    long getCurrentPosition();

    long getDuration();

    TrackMetadata getMediaMetadata();

    void addListener(Listener listener);

    void removeListener(Listener listener);

    /**
     * onEvents here takes only the player and has no default body. media3's onEvents(Player,
     * Player.Events) is a default method.
     */
    interface Listener {
        void onEvents(Player player);
    }
}
