/* Stand-in: androidx.sqlite SQLite.execSQL (renamed SqlUtil.execSql). */
package unnamed;

public final class SqlUtil {
    private SqlUtil() {
    }

    public static void execSql(DbConnection connection, String sql) {
        DbStatement statement = connection.prepare(sql);
        try {
            statement.step();
        } finally {
            statement.close();
        }
    }
}
