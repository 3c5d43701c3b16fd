package unnamed;

import kotlinx.coroutines.flow.StateFlowKt;

/* Stand-in, an R8-merged name: kotlinx.coroutines StateFlowKt (MutableStateFlow(value)), androidx.room's
   EntityInsertAdapter (base of the generated insert adapters), and the sources-registered flag MainActivity
   keeps here. */
public abstract class StateFlows {
    public static boolean sourcesRegistered;

    public static MutableValueFlow create(Object value) {
        return new MutableValueFlow(StateFlowKt.MutableStateFlow(value));
    }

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
