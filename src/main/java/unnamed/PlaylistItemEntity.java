/*
 * An immutable row value. PlaylistDao reads its fields in column order, sorts by orderIndex and
 * then addedAt, and gives each new item one more than the playlist's highest orderIndex, starting
 * at 0.
 */
package unnamed;

/**
 * One row of the playlist_items table: a file of a playlist, at its place in the playlist order.
 */
public final class PlaylistItemEntity {
    public final String playlistId;
    public final String fileUri;
    public final String displayName;
    public final long orderIndex;
    public final long addedAt;

    public PlaylistItemEntity(String playlistId, String fileUri, String displayName, long orderIndex, long addedAt) {
        this.playlistId = playlistId;
        this.fileUri = fileUri;
        this.displayName = displayName;
        this.orderIndex = orderIndex;
        this.addedAt = addedAt;
    }
}
