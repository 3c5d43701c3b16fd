/* Stand-in: androidx.sqlite SQLiteStatement, binding side; bindLong takes the value first, as the app's insert adapter calls it. */
package unnamed;

public interface SqlStatement {
    void bindText(int index, String value);

    void bindLong(long value, int index);
}
