/*
 * An immutable row value whose fields hold the id, name and createdAt columns, which PlaylistDao
 * reads in that order.
 */
package unnamed;

/**
 * One row of the playlists table. The id is also the playlist's path in the browser.
 */
public final class PlaylistEntity {
    public final String id;
    public final String name;
    public final long createdAt;

    public PlaylistEntity(String id, String name, long createdAt) {
        this.id = id;
        this.name = name;
        this.createdAt = createdAt;
    }
}
