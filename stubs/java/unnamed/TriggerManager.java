/* Stand-in: androidx.room TriggerBasedInvalidationTracker: temp-table option, tables and the initialized flag. */
package unnamed;

public final class TriggerManager {
    public final boolean useTempTable;
    public final String[] tableNames;
    public final LockedFlag initState = new LockedFlag();

    public TriggerManager(boolean useTempTable, String[] tableNames) {
        this.useTempTable = useTempTable;
        this.tableNames = tableNames;
    }
}
