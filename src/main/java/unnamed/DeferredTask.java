/*
 * A Runnable that holds a kind code, an object and an int, and on run dispatches on the kind. Kind
 * 0 passes the int to an IntConsumer. Kind 1 settles a pending result request in a ResultRegistry.
 * Any other kind removes an id from an ActiveItemTracker and may schedule a release. The int is
 * the request code for kind 1 and the id for the other kinds.
 */
package unnamed;

import java.util.function.IntConsumer;

public final class DeferredTask implements Runnable {
    public final int kind;
    public final Object payload;
    public final int position;

    /**
     * Always builds a kind-1 task; the third argument is not stored.
     */
    public DeferredTask(ResultRegistry resultRegistry, int i, SettingsUiKt settingsUiKt) {
        this.kind = 1;
        this.payload = resultRegistry;
        this.position = i;
    }

    @Override
    public final void run() {
        int i = this.kind;
        int i2 = this.position;
        Object obj = this.payload;
        switch (i) {
            case 0:
                ((IntConsumer) obj).accept(i2);
                return;
            case 1:
                ResultRegistry registry = (ResultRegistry) obj;
                // Maps the request code to its key; an unknown code does nothing.
                String str = (String) registry.requestKeys.get(i2);
                if (str != null) {
                    CallbackEntry entry = (CallbackEntry) registry.callbacks.get(str);
                    // With a live callback, null is delivered only if the key was still in
                    // launchedKeys, so a second run for the same key does not deliver twice.
                    if ((entry != null ? entry.callback : null) != null) {
                        ResultCallback callback = entry.callback;
                        if (registry.launchedKeys.remove(str)) {
                            callback.onResult(null);
                        }
                    } else {
                        // Without a callback, any pending result is dropped and null is recorded
                        // as the parsed result for the key.
                        registry.pendingResults.remove(str);
                        registry.parsedResults.put(str, null);
                    }
                }
                return;
            default:
                ActiveItemTracker tracker = (ActiveItemTracker) obj;
                IdSet ids = tracker.activeIds;
                ids.remove(i2);
                tracker.idStates.delete(i2);
                ConnectionHandle connection = tracker.connection;
                // A release is posted 500 ms later only when a connection exists, its session
                // state is below 5 and no active ids remain.
                if (connection != null && connection.session.getState() < 5 && ids.isEmpty()) {
                    tracker.handler.postDelayed(new ReleaseTask(tracker, 0), 500L);
                    return;
                }
                return;
        }
    }

    /**
     * The first int is the position and the second is the kind, the reverse of the order in which
     * the fields are declared.
     */
    public DeferredTask(int i, int i2, Object obj) {
        this.kind = i2;
        this.payload = obj;
        this.position = i;
    }
}
