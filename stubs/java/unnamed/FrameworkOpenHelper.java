/* Stand-in: androidx.sqlite.db.framework FrameworkSQLiteOpenHelper together with Room's open-delegate driving (create, identity check, open). */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class FrameworkOpenHelper implements SupportDatabase {
    private final SchemaDelegate delegate;
    private final SQLiteOpenHelper helper;
    private DatabaseHelper wrapped;

    public FrameworkOpenHelper(Context context, String name, SchemaDelegate schema) {
        this.delegate = schema;
        this.helper = new SQLiteOpenHelper(context, name, null, schema.version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                FrameworkConnection connection = new FrameworkConnection(new DatabaseHelper(db));
                delegate.createTables(connection);
                delegate.onCreated(connection);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // Every version change throws here, since no migrations or destructive fallback
                // are looked up; Room runs a matching migration path, or recreates the tables when
                // destructive fallback is allowed, and throws this message only when neither
                // applies.
                throw new IllegalStateException("A migration from " + oldVersion + " to " + newVersion + " was required but not found.");
            }

            @Override
            public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                onUpgrade(db, oldVersion, newVersion);
            }

            @Override
            public void onOpen(SQLiteDatabase db) {
                FrameworkConnection connection = new FrameworkConnection(new DatabaseHelper(db));
                checkIdentity(connection);
                delegate.onOpened(connection);
            }
        };
    }

    private void checkIdentity(DbConnection connection) {
        boolean hasMasterTable;
        DbStatement statement = connection.prepare("SELECT 1 FROM sqlite_master WHERE type = 'table' AND name = ?");
        try {
            statement.bindText(1, "room_master_table");
            hasMasterTable = statement.step();
        } finally {
            statement.close();
        }
        if (hasMasterTable) {
            String found = null;
            statement = connection.prepare("SELECT identity_hash FROM room_master_table WHERE id = ? LIMIT 1");
            try {
                statement.bindLong(42L, 1);
                if (statement.step()) {
                    found = statement.getText(0);
                }
            } finally {
                statement.close();
            }
            if (!delegate.identityHash.equals(found) && !delegate.legacyIdentityHash.equals(found)) {
                throw new IllegalStateException("Room cannot verify the data integrity. Looks like you've changed schema but forgot to update the version number. Expected identity hash: " + delegate.identityHash + ", found: " + found);
            }
            return;
        }
        ValidationResult result = delegate.validate(connection);
        if (!result.isValid) {
            throw new IllegalStateException("Pre-packaged database has an invalid schema: " + result.expectedFoundMsg);
        }
        SqlUtil.execSql(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        statement = connection.prepare("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(?, ?)");
        try {
            statement.bindLong(42L, 1);
            statement.bindText(2, delegate.identityHash);
            statement.step();
        } finally {
            statement.close();
        }
    }

    @Override
    public String getDatabaseName() {
        return helper.getDatabaseName();
    }

    @Override
    public void setWriteAheadLoggingEnabled(boolean enabled) {
        helper.setWriteAheadLoggingEnabled(enabled);
    }

    @Override
    public synchronized DatabaseHelper getWritableDatabase() {
        SQLiteDatabase database = helper.getWritableDatabase();
        if (wrapped == null || wrapped.database != database) {
            wrapped = new DatabaseHelper(database);
        }
        return wrapped;
    }

    @Override
    public synchronized void close() {
        helper.close();
        wrapped = null;
    }
}
