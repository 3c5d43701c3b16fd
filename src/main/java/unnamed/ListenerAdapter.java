/*
 * Refreshes the host on stop and on pause, and ignores start events. The host is fixed at
 * construction.
 */
package unnamed;

public final class ListenerAdapter implements LifecycleCallbacks {

    public final ServiceHost host;

    public ListenerAdapter(ServiceHost host) {
        this.host = host;
    }

    @Override
    public final void onStart() {
        // NO-OP event
    }

    @Override
    public final void onStop() {
        this.host.refresh();
    }

    public final void onPaused() {
        this.host.refresh();
    }
}
