/* Stand-in: androidx.sqlite.driver AndroidSQLiteStatement.OtherAndroidSQLiteStatement: a statement without rows, run through a compiled SQLiteStatement. */
package unnamed;

import android.database.sqlite.SQLiteStatement;

public final class OtherStatement extends AbstractStatement {
    private final SQLiteStatement delegate;

    public OtherStatement(DatabaseHelper database, String sql) {
        super(database, sql);
        this.delegate = database.database.compileStatement(sql);
    }

    @Override
    public void bindText(int index, String value) {
        checkNotClosed();
        delegate.bindString(index, value);
    }

    /**
     * Takes the value before the index, unlike androidx.sqlite's bindLong(index, value); the
     * framework call still gets the index first.
     */
    @Override
    public void bindLong(long value, int index) {
        checkNotClosed();
        delegate.bindLong(index, value);
    }

    @Override
    public boolean step() {
        checkNotClosed();
        delegate.execute();
        return false;
    }

    private Object noRow() {
        checkNotClosed();
        SqlErrors.fail(21, "no row");
        throw null;
    }

    @Override
    public String getText(int column) {
        return (String) noRow();
    }

    @Override
    public long getLong(int column) {
        return (Long) noRow();
    }

    @Override
    public boolean isNull(int column) {
        return (Boolean) noRow();
    }

    @Override
    public boolean readBoolean() {
        return (Boolean) noRow();
    }

    @Override
    public void reset() {
        checkNotClosed();
    }

    @Override
    public void close() {
        if (!closed) {
            delegate.close();
        }
        closed = true;
    }
}
