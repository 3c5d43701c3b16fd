/* Stand-in: R8-merged name. androidx.room EntityInsertAdapter (base of the generated insert adapters), plus the sources-registered flag MainActivity keeps here. */
package unnamed;

public abstract class StateFlows {
    public static boolean sourcesRegistered;

    public abstract void bind(SqlStatement statement, Object entity);

    public abstract String createQuery();

    /** Inserts one entity; a null entity inserts nothing. */
    public final void insert(DbConnection connection, Object entity) {
        if (entity == null) {
            return;
        }
        DbStatement statement = connection.prepare(createQuery());
        try {
            bind(statement, entity);
            statement.step();
        } finally {
            statement.close();
        }
    }
}
