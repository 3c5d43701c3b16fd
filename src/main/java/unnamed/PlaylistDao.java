/*
 * Wraps a Request database. Each method hands a lambda to perform, which receives a connection,
 * prepares SQL, binds values, steps through the rows and closes the statement in finally. Reads
 * pass (true, false) to perform and writes pass (false, true). Writes that report a count read
 * SQLite's changes() on the same connection right after stepping, so the count belongs to that
 * statement. addItem keeps a playlist free of duplicate URIs and appends each new item after the
 * highest order index.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * The app's DAO over the playlists and playlist_items tables. Every value goes in as a bound
 * parameter. Deleting a playlist removes its items through the foreign key's ON DELETE CASCADE.
 */
public final class PlaylistDao {
    public final Request database;
    /**
     * Used by insertPlaylist for PlaylistEntity rows; the one below is used by addItem for
     * PlaylistItemEntity rows.
     */
    public final PlaylistEntityInsertAdapter insertAdapterOfPlaylist = new PlaylistEntityInsertAdapter(0);
    public final PlaylistEntityInsertAdapter insertAdapterOfItem = new PlaylistEntityInsertAdapter(1);

    public PlaylistDao(Request database) {
        this.database = database;
    }

    /** Rows changed by the last statement on this connection. */
    private static int changedRows(DbConnection connection) {
        // Must run on the connection that did the write and before any other write there, or it
        // reports another statement's count.
        DbStatement statement = connection.prepare("SELECT changes()");
        try {
            statement.step();
            return (int) statement.getLong(0);
        } finally {
            statement.close();
        }
    }

    /**
     * The column order must match the SELECT lists below: id, name, createdAt.
     */
    private static PlaylistEntity readPlaylist(DbStatement statement) {
        return new PlaylistEntity(statement.getText(0), statement.getText(1), statement.getLong(2));
    }

    public final void insertPlaylist(PlaylistEntity playlist) {
        // The entity is inserted as given; the caller chooses the id and createdAt.
        this.database.perform(false, true, connection -> {
            this.insertAdapterOfPlaylist.insert(connection, playlist);
            return Unit.INSTANCE;
        });
    }

    /** All playlists, oldest first; playlists made in the same millisecond go by name. */
    public final List<PlaylistEntity> getPlaylists() {
        return this.database.perform(true, false, connection -> {
            // When both createdAt and name are equal, SQLite decides the order of those rows.
            DbStatement statement = connection.prepare("SELECT `id`, `name`, `createdAt` FROM `playlists` ORDER BY `createdAt`, `name`");
            try {
                List<PlaylistEntity> result = new ArrayList<>();
                while (statement.step()) {
                    result.add(readPlaylist(statement));
                }
                return result;
            } finally {
                statement.close();
            }
        });
    }

    /** The playlist with this id, or null. */
    public final PlaylistEntity getPlaylist(String id) {
        return this.database.perform(true, false, connection -> {
            DbStatement statement = connection.prepare("SELECT `id`, `name`, `createdAt` FROM `playlists` WHERE `id` = ?");
            try {
                statement.bindText(1, id);
                // Steps once: no row gives null, otherwise the first row is read.
                return statement.step() ? readPlaylist(statement) : null;
            } finally {
                statement.close();
            }
        });
    }

    /** Returns the number of playlists renamed (0 or 1). */
    public final int renamePlaylist(String id, String name) {
        return this.database.perform(false, true, connection -> {
            DbStatement statement = connection.prepare("UPDATE `playlists` SET `name` = ? WHERE `id` = ?");
            try {
                statement.bindText(1, name);
                statement.bindText(2, id);
                statement.step();
            } finally {
                statement.close();
            }
            // changes() refers to the last completed statement on the connection, so reading it
            // after close still gives this UPDATE's count.
            return changedRows(connection);
        });
    }

    /** Returns the number of playlists deleted (0 or 1); their items go with them. */
    public final int deletePlaylist(String id) {
        return this.database.perform(false, true, connection -> {
            DbStatement statement = connection.prepare("DELETE FROM `playlists` WHERE `id` = ?");
            try {
                statement.bindText(1, id);
                statement.step();
            } finally {
                statement.close();
            }
            // changes() leaves out rows removed by the cascade, so this stays 0 or 1 even when the
            // playlist had items.
            return changedRows(connection);
        });
    }

    /** The items of a playlist in playlist order. */
    public final List<PlaylistItemEntity> getItems(String playlistId) {
        return this.database.perform(true, false, connection -> {
            // orderIndex sets the order; addedAt only breaks ties, which addItem never creates
            // itself because it always uses one more than the maximum.
            DbStatement statement = connection.prepare("SELECT `playlistId`, `fileUri`, `displayName`, `orderIndex`, `addedAt` FROM `playlist_items` WHERE `playlistId` = ? ORDER BY `orderIndex`, `addedAt`");
            try {
                statement.bindText(1, playlistId);
                List<PlaylistItemEntity> result = new ArrayList<>();
                while (statement.step()) {
                    // Fields are read in the SELECT's column order: playlistId, fileUri,
                    // displayName, orderIndex, addedAt.
                    result.add(new PlaylistItemEntity(statement.getText(0), statement.getText(1), statement.getText(2), statement.getLong(3), statement.getLong(4)));
                }
                return result;
            } finally {
                statement.close();
            }
        });
    }

    /**
     * Appends a file at the end of a playlist. A file already in the playlist is left where it
     * is, and false comes back.
     */
    public final boolean addItem(String playlistId, String fileUri, String displayName, long addedAt) {
        // The duplicate check, the index lookup and the insert all run in one perform call on one
        // connection.
        return this.database.perform(false, true, connection -> {
            DbStatement statement = connection.prepare("SELECT COUNT(*) FROM `playlist_items` WHERE `playlistId` = ? AND `fileUri` = ?");
            boolean present;
            try {
                statement.bindText(1, playlistId);
                statement.bindText(2, fileUri);
                statement.step();
                // Any existing row with this playlist id and the exact same URI text counts as
                // present, so differently written URIs for one file count as different files.
                present = statement.getLong(0) > 0L;
            } finally {
                statement.close();
            }
            if (present) {
                return false;
            }
            long orderIndex;
            // COALESCE turns an empty playlist's NULL maximum into 0: an empty playlist gets 0,
            // and one whose highest index is 4 gets 5. Gaps left by removeItem are never filled.
            statement = connection.prepare("SELECT COALESCE(MAX(`orderIndex`) + 1, 0) FROM `playlist_items` WHERE `playlistId` = ?");
            try {
                statement.bindText(1, playlistId);
                statement.step();
                orderIndex = statement.getLong(0);
            } finally {
                statement.close();
            }
            // displayName and addedAt are stored exactly as passed.
            this.insertAdapterOfItem.insert(connection, new PlaylistItemEntity(playlistId, fileUri, displayName, orderIndex, addedAt));
            return true;
        });
    }

    /** Returns the number of items removed (0 or 1). */
    public final int removeItem(String playlistId, String fileUri) {
        return this.database.perform(false, true, connection -> {
            DbStatement statement = connection.prepare("DELETE FROM `playlist_items` WHERE `playlistId` = ? AND `fileUri` = ?");
            try {
                statement.bindText(1, playlistId);
                statement.bindText(2, fileUri);
                statement.step();
            } finally {
                statement.close();
            }
            // 0 when the playlist does not have this URI; the unique pair kept by addItem keeps it
            // at most 1.
            return changedRows(connection);
        });
    }
}
