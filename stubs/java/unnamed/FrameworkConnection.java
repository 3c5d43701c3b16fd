/* Stand-in: androidx.sqlite.driver AndroidSQLiteConnection: prepares row statements and other statements over an Android SQLiteDatabase. */
package unnamed;

import java.util.Locale;

public final class FrameworkConnection implements DbConnection {
    public final DatabaseHelper db;

    public FrameworkConnection(DatabaseHelper db) {
        this.db = db;
    }

    @Override
    public DbStatement prepare(String sql) {
        // The statement kind comes from the first three letters after trimming whitespace only;
        // androidx.sqlite's own check also skips leading SQL comments.
        String head = sql.trim();
        head = head.substring(0, Math.min(3, head.length())).toUpperCase(Locale.ROOT);
        if (head.equals("SEL") || head.equals("PRA") || head.equals("WIT")) {
            return new SelectStatement(db, sql);
        }
        return new OtherStatement(db, sql);
    }
}
