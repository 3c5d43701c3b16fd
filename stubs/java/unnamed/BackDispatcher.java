package unnamed;

import java.util.ArrayList;

/* Stand-in: AndroidX activity's OnBackPressedDispatcher: a back press goes to the last added
 * enabled callback (the first-commit CloseableRegistry); a callback added with an owner is
 * removed when the owner is destroyed. */
public final class BackDispatcher {
    private final ArrayList<CloseableRegistry> callbacks = new ArrayList<>();

    public void addCallback(CloseableRegistry callback, ComponentActivity owner) {
        LifecycleRegistry lifecycle = owner.lifecycleRegistry;
        if (lifecycle.state == LifecycleState.DESTROYED) {
            return;
        }
        callbacks.add(callback);
        Releasable registration = new Releasable(() -> callbacks.remove(callback));
        callback.closeables.add(registration);
        lifecycle.addObserver((source, state) -> {
            if (state == LifecycleState.DESTROYED) {
                registration.release();
            }
        });
    }

    /** Whether an enabled callback took the back press. */
    public boolean onBackPressed() {
        for (int i = callbacks.size() - 1; i >= 0; i--) {
            CloseableRegistry callback = callbacks.get(i);
            if (callback.enabled) {
                callback.handleOnBackPressed();
                return true;
            }
        }
        return false;
    }
}
