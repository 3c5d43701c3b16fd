/* Stand-in: androidx.sqlite SQLiteStatement, stepping and reading side. */
package unnamed;

public interface DbStatement extends SqlStatement, AutoCloseable {
    boolean step();

    String getText(int column);

    long getLong(int column);

    boolean isNull(int column);

    /** Column 0 read as a boolean. */
    boolean readBoolean();

    void reset();

    @Override
    void close();
}
