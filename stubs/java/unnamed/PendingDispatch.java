/* Stand-in: androidx.lifecycle ServiceLifecycleDispatcher.DispatchRunnable (hands its event to the registry once). */
package unnamed;

public final class PendingDispatch implements Runnable {
    public final ServiceLifecycleRegistry registry;
    public final LifecycleEventType event;
    private boolean executed;

    public PendingDispatch(ServiceLifecycleRegistry registry, LifecycleEventType event) {
        this.registry = registry;
        this.event = event;
    }

    @Override
    public void run() {
        if (!executed) {
            registry.handleLifecycleEvent(event);
            executed = true;
        }
    }
}
