/* Stand-in: androidx.room InvalidationTracker as the open delegate reads it (its trigger-based implementation and lock). */
package unnamed;

public class ChangeTracker {
    public final TriggerManager triggers;
    public final Object syncLock = new Object();

    public ChangeTracker(String... tableNames) {
        this.triggers = new TriggerManager(true, tableNames);
    }
}
