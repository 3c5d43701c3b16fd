/*
 * Binds entity fields into INSERT statements for two tables, chosen by kind. Kind 0 uses playlists
 * and any other value uses playlist_items. bind and createQuery switch on the same kind, so the
 * positions bound in bind match the column order in the SQL.
 */
package unnamed;

public final class PlaylistEntityInsertAdapter extends StateFlows {
    public final int kind;

    public PlaylistEntityInsertAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public final void bind(SqlStatement statement, Object obj) {
        switch (this.kind) {
            case 0:
                PlaylistEntity playlist = (PlaylistEntity) obj;
                statement.getClass();
                // bindText takes the position first, while bindLong takes the value first.
                // Positions are 1-based and follow the order of the ? placeholders.
                statement.bindText(1, playlist.id);
                statement.bindText(2, playlist.name);
                statement.bindLong(playlist.createdAt, 3);
                break;
            default:
                PlaylistItemEntity item = (PlaylistItemEntity) obj;
                statement.getClass();
                statement.bindText(1, item.playlistId);
                statement.bindText(2, item.fileUri);
                statement.bindText(3, item.displayName);
                statement.bindLong(item.orderIndex, 4);
                statement.bindLong(item.addedAt, 5);
                break;
        }
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // OR ABORT makes a constraint conflict fail the statement rather than replace the
                // existing row.
                return "INSERT OR ABORT INTO `playlists` (`id`,`name`,`createdAt`) VALUES (?,?,?)";
            default:
                return "INSERT OR ABORT INTO `playlist_items` (`playlistId`,`fileUri`,`displayName`,`orderIndex`,`addedAt`) VALUES (?,?,?,?,?)";
        }
    }
}
