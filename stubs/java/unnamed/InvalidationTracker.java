/* Stand-in: androidx.room InvalidationTracker as the generated _Impl builds it: the database and its observed tables. */
package unnamed;

import java.util.Map;

public final class InvalidationTracker extends ChangeTracker {
    public final Request database;
    public final Map shadowTablesMap;
    public final Map viewTables;

    public InvalidationTracker(Request database, Map shadowTablesMap, Map viewTables, String... tableNames) {
        super(tableNames);
        this.database = database;
        this.shadowTablesMap = shadowTablesMap;
        this.viewTables = viewTables;
    }
}
