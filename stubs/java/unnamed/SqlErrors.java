/* Stand-in: androidx.sqlite throwSQLiteException (renamed SqlErrors.fail). */
package unnamed;

import android.database.sqlite.SQLiteException;

public final class SqlErrors {
    private SqlErrors() {
    }

    public static void fail(int errorCode, String message) {
        throw new SQLiteException("Error code: " + errorCode + (message != null ? ", message: " + message : ""));
    }
}
