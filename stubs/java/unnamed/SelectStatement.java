/* Stand-in: androidx.sqlite.driver AndroidSQLiteStatement.SelectAndroidSQLiteStatement: a row statement run as a cursor query with typed bindings. */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public final class SelectStatement extends AbstractStatement {
    private final ArrayList<Object> bindings = new ArrayList<>();
    private Cursor cursor;

    public SelectStatement(DatabaseHelper database, String sql) {
        super(database, sql);
    }

    private void bind(int index, Object value) {
        checkNotClosed();
        while (bindings.size() < index) {
            bindings.add(null);
        }
        bindings.set(index - 1, value);
    }

    @Override
    public void bindText(int index, String value) {
        bind(index, value);
    }

    @Override
    public void bindLong(long value, int index) {
        bind(index, value);
    }

    private Cursor cursor() {
        if (cursor == null) {
            SQLiteDatabase.CursorFactory factory = (db, driver, editTable, query) -> {
                // Only nulls, longs and strings are bound here, whereas androidx.sqlite's
                // statement also binds doubles and blobs.
                for (int i = 0; i < bindings.size(); i++) {
                    Object value = bindings.get(i);
                    if (value == null) {
                        query.bindNull(i + 1);
                    } else if (value instanceof Long) {
                        query.bindLong(i + 1, (Long) value);
                    } else {
                        query.bindString(i + 1, (String) value);
                    }
                }
                return new SQLiteCursor(driver, editTable, query);
            };
            cursor = connection.database.rawQueryWithFactory(factory, sql, null, null);
        }
        return cursor;
    }

    private Cursor row() {
        checkNotClosed();
        if (cursor == null || cursor.isBeforeFirst() || cursor.isAfterLast()) {
            SqlErrors.fail(21, "no row");
            throw null;
        }
        return cursor;
    }

    @Override
    public boolean step() {
        checkNotClosed();
        return cursor().moveToNext();
    }

    @Override
    public String getText(int column) {
        return row().getString(column);
    }

    @Override
    public long getLong(int column) {
        return row().getLong(column);
    }

    @Override
    public boolean isNull(int column) {
        return row().isNull(column);
    }

    @Override
    public boolean readBoolean() {
        return getLong(0) != 0L;
    }

    @Override
    public void reset() {
        checkNotClosed();
        if (cursor != null) {
            cursor.close();
            cursor = null;
        }
    }

    @Override
    public void close() {
        if (!closed && cursor != null) {
            cursor.close();
            cursor = null;
        }
        closed = true;
    }
}
