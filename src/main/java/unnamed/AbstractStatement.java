/*
 * Base for database statements that keeps the owning helper, the SQL text and a closed flag. reset
 * and close both call checkNotClosed first, which fails with code 21 once the flag is set.
 */
package unnamed;

public abstract class AbstractStatement implements DbStatement {
    public final DatabaseHelper connection;
    public boolean closed;
    public final String sql;

    public AbstractStatement(DatabaseHelper databaseHelper, String str) {
        this.connection = databaseHelper;
        this.sql = str;
    }

    /**
     * The check is final, so subclasses cannot change the rule it applies, and any of them can
     * call it before touching state.
     */
    public final void checkNotClosed() {
        if (this.closed) {
            SqlErrors.fail(21, "statement is closed");
            throw null;
        }
    }

    @Override
    public void reset() {
        checkNotClosed();
    }

    @Override
    public void close() {
        checkNotClosed();
    }
}
