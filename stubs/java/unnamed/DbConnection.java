/* Stand-in: androidx.sqlite SQLiteConnection. */
package unnamed;

/**
 * Has no close, unlike SQLiteConnection, which is AutoCloseable.
 */
public interface DbConnection {
    DbStatement prepare(String sql);
}
