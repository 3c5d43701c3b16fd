/* Stand-in: androidx.lifecycle LifecycleRegistry of a service (keeps the last event handled), renamed. */
package unnamed;

public final class ServiceLifecycleRegistry {
    public final Object owner;
    public final boolean enforceMainThread;
    public LifecycleEventType lastEvent;

    public ServiceLifecycleRegistry(Object owner, boolean enforceMainThread) {
        this.owner = owner;
        this.enforceMainThread = enforceMainThread;
    }

    public void handleLifecycleEvent(LifecycleEventType event) {
        // The event is only recorded here, and no observers are notified.
        this.lastEvent = event;
    }
}
