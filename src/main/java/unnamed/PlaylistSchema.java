/*
 * Schema callbacks for the playlist database at version 1. They create and drop the playlists and
 * playlist_items tables, set up each connection when it opens, remove sync triggers before a
 * migration and check the live tables against the expected layout. createTables also writes the
 * schema identity hash into the master table, the same hash that is passed to the superclass.
 * onOpened turns on foreign keys and, unless the connection is query-only, prepares the temporary
 * modification log used by the change tracker and marks the tracker's trigger state as
 * initialized.
 */
package unnamed;

import de.telnevio.smopplayer.browser.storage.playlist.PlaylistDatabase_Impl;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.ListIterator;
import java.util.concurrent.locks.ReentrantLock;

public final class PlaylistSchema extends SchemaDelegate {
    public final PlaylistDatabase_Impl database;

    public PlaylistSchema(PlaylistDatabase_Impl playlistDatabase_Impl) {
        // The first hash must equal the one inserted into the master table in createTables.
        super(1, "6b690595c8b854c651083f8156ba0366", "bbd0239190b7ee2910cae5268c5cfafd");
        this.database = playlistDatabase_Impl;
    }

    @Override
    public final void createTables(DbConnection connection) {
        SqlUtil.execSql(connection, "CREATE TABLE IF NOT EXISTS `playlists` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The composite key (playlistId, fileUri) lets a file appear at most once per playlist,
        // and deleting a playlist cascades to its items, which only takes effect while
        // foreign_keys is on, as set in onOpened.
        SqlUtil.execSql(connection, "CREATE TABLE IF NOT EXISTS `playlist_items` (`playlistId` TEXT NOT NULL, `fileUri` TEXT NOT NULL, `displayName` TEXT NOT NULL, `orderIndex` INTEGER NOT NULL, `addedAt` INTEGER NOT NULL, PRIMARY KEY(`playlistId`, `fileUri`), FOREIGN KEY(`playlistId`) REFERENCES `playlists`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        SqlUtil.execSql(connection, "CREATE INDEX IF NOT EXISTS `index_playlist_items_playlistId` ON `playlist_items` (`playlistId`)");
        SqlUtil.execSql(connection, "CREATE INDEX IF NOT EXISTS `index_playlist_items_orderIndex` ON `playlist_items` (`orderIndex`)");
        SqlUtil.execSql(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id 42 combined with INSERT OR REPLACE keeps a single identity row, which is
        // overwritten on each create.
        SqlUtil.execSql(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6b690595c8b854c651083f8156ba0366')");
    }

    @Override
    public final void dropTables(DbConnection connection) {
        SqlUtil.execSql(connection, "DROP TABLE IF EXISTS `playlists`");
        SqlUtil.execSql(connection, "DROP TABLE IF EXISTS `playlist_items`");
    }

    @Override
    public final void onCreated(DbConnection connection) {
    }

    @Override
    public final void onOpened(DbConnection connection) {
        // SQLite leaves foreign key enforcement off for each new connection by default, so it is
        // turned on at every open for the cascade delete to apply.
        SqlUtil.execSql(connection, "PRAGMA foreign_keys = ON");
        ChangeTracker tracker = this.database.getChangeTracker();
        TriggerManager triggers = tracker.triggers;
        triggers.getClass();
        // Reads whether the connection is query-only; the write setup below is skipped for such
        // connections.
        DbStatement statement = connection.prepare("PRAGMA query_only");
        boolean queryOnly;
        try {
            statement.step();
            queryOnly = statement.readBoolean();
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                Closeables.closeFinally(statement, e);
            }
        }
        Closeables.closeFinally(statement, null);
        if (!queryOnly) {
            SqlUtil.execSql(connection, "PRAGMA temp_store = MEMORY");
            SqlUtil.execSql(connection, "PRAGMA recursive_triggers = 1");
            // Dropping the log first means each open starts with an empty log.
            SqlUtil.execSql(connection, "DROP TABLE IF EXISTS room_table_modification_log");
            if (triggers.useTempTable) {
                SqlUtil.execSql(connection, "CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)");
            } else {
                // Without temp table support, the same statement runs with TEMP replaced by an
                // empty string, so the log becomes an ordinary table.
                SqlUtil.execSql(connection, StringPrefixes.replace("CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)", "TEMP", ""));
            }
            LockedFlag initState = triggers.initState;
            ReentrantLock reentrantLock = initState.lock;
            // The flag is set while holding its lock, so readers that take the same lock see the
            // new value.
            reentrantLock.lock();
            try {
                initState.initialized = true;
            } finally {
                reentrantLock.unlock();
            }
        }
        // waits for any current holder of the tracker lock
        synchronized (tracker.syncLock) {
        }
    }

    @Override
    public final void afterMigrate(DbConnection connection) {
    }

    @Override
    public final void beforeMigrate(DbConnection connection) {
        // All trigger names are collected and the statement is closed before any trigger is
        // dropped.
        ListCollector triggerNames = UiHelpers.newListBuilder();
        DbStatement statement = connection.prepare("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
            while (statement.step()) {
                triggerNames.add(statement.getText(0));
            }
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                Closeables.closeFinally(statement, e);
            }
        }
        Closeables.closeFinally(statement, null);
        ListIterator iterator = UiHelpers.buildList(triggerNames).listIterator(0);
        while (iterator.hasNext()) {
            String str = (String) iterator.next();
            // Only triggers whose names start with the full-text sync prefix are dropped; all
            // other triggers stay.
            if (StringPrefixes.startsWith(str, "room_fts_content_sync_", false)) {
                SqlUtil.execSql(connection, "DROP TRIGGER IF EXISTS ".concat(str));
            }
        }
    }

    @Override
    public final ValidationResult validate(DbConnection connection) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        // Each ColumnSpec gives the name, the type, the not-null flag and the position in the
        // primary key, where 0 means not part of the key; here id is position 1, and in
        // playlist_items playlistId is 1 and fileUri is 2.
        linkedHashMap.put("id", new ColumnSpec("id", "TEXT", true, 1, null, 1));
        linkedHashMap.put("name", new ColumnSpec("name", "TEXT", true, 0, null, 1));
        linkedHashMap.put("createdAt", new ColumnSpec("createdAt", "INTEGER", true, 0, null, 1));
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        LinkedHashSet linkedHashSet2 = new LinkedHashSet();
        // playlists is expected to have empty foreign-key and index sets.
        TableSpec expected = new TableSpec("playlists", linkedHashMap, linkedHashSet, linkedHashSet2);
        TableSpec found = WindowController.readTable(connection, "playlists");
        // A mismatch returns a failure whose message holds both layouts, and playlist_items is
        // then not checked.
        if (!expected.equals(found)) {
            return new ValidationResult("playlists(de.telnevio.smopplayer.browser.storage.playlist.PlaylistEntity).\n Expected:\n" + expected + "\n Found:\n" + found, false);
        }
        LinkedHashMap linkedHashMap2 = new LinkedHashMap();
        linkedHashMap2.put("playlistId", new ColumnSpec("playlistId", "TEXT", true, 1, null, 1));
        linkedHashMap2.put("fileUri", new ColumnSpec("fileUri", "TEXT", true, 2, null, 1));
        linkedHashMap2.put("displayName", new ColumnSpec("displayName", "TEXT", true, 0, null, 1));
        linkedHashMap2.put("orderIndex", new ColumnSpec("orderIndex", "INTEGER", true, 0, null, 1));
        linkedHashMap2.put("addedAt", new ColumnSpec("addedAt", "INTEGER", true, 0, null, 1));
        LinkedHashSet linkedHashSet3 = new LinkedHashSet();
        // Must mirror the FOREIGN KEY clause in createTables: playlistId refers to playlists.id,
        // with cascade on delete and no action on update.
        linkedHashSet3.add(new ForeignKeySpec("playlists", "CASCADE", "NO ACTION", UiHelpers.listOfOne("playlistId"), UiHelpers.listOfOne("id")));
        LinkedHashSet linkedHashSet4 = new LinkedHashSet();
        // Both indices must match the names and single columns created in createTables, ascending
        // and not unique.
        linkedHashSet4.add(new IndexSpec("index_playlist_items_playlistId", false, UiHelpers.listOfOne("playlistId"), UiHelpers.listOfOne("ASC")));
        linkedHashSet4.add(new IndexSpec("index_playlist_items_orderIndex", false, UiHelpers.listOfOne("orderIndex"), UiHelpers.listOfOne("ASC")));
        TableSpec expectedItems = new TableSpec("playlist_items", linkedHashMap2, linkedHashSet3, linkedHashSet4);
        TableSpec foundItems = WindowController.readTable(connection, "playlist_items");
        if (!expectedItems.equals(foundItems)) {
            return new ValidationResult("playlist_items(de.telnevio.smopplayer.browser.storage.playlist.PlaylistItemEntity).\n Expected:\n" + expectedItems + "\n Found:\n" + foundItems, false);
        }
        // Success carries no message.
        return new ValidationResult((String) null, true);
    }
}
