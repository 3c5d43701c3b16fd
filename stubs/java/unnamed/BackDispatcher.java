package unnamed;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

/* Stand-in: AndroidX activity's OnBackPressedDispatcher: a back press goes to the last added
 * enabled callback (the first-commit CloseableRegistry); a callback added with an owner is
 * removed when the owner is destroyed. A shown overlay of the Compose stand-in (Dialogs) comes
 * before them all: its dismiss request takes the back press. */
public final class BackDispatcher {
    private final ArrayList<CloseableRegistry> callbacks = new ArrayList<>();
    private final ArrayList<Function0<?>> overlays = new ArrayList<>();

    public void addCallback(CloseableRegistry callback, ComponentActivity owner) {
        LifecycleRegistry lifecycle = owner.lifecycleRegistry;
        if (lifecycle.state == LifecycleState.DESTROYED) {
            return;
        }
        // Added at once and kept until the owner is destroyed; AndroidX only holds an owner's
        // callback while the owner is started.
        callbacks.add(callback);
        Releasable registration = new Releasable(() -> callbacks.remove(callback));
        callback.closeables.add(registration);
        lifecycle.addObserver((source, state) -> {
            if (state == LifecycleState.DESTROYED) {
                registration.release();
            }
        });
    }

    /** A shown overlay's dismiss request, the first to take back presses until it is released. */
    public Releasable addOverlay(Function0<?> onDismissRequest) {
        overlays.add(onDismissRequest);
        return new Releasable(() -> overlays.remove(onDismissRequest));
    }

    /** Whether a shown overlay or an enabled callback took the back press. */
    public boolean onBackPressed() {
        if (!overlays.isEmpty()) {
            overlays.get(overlays.size() - 1).invoke();
            return true;
        }
        for (int i = callbacks.size() - 1; i >= 0; i--) {
            CloseableRegistry callback = callbacks.get(i);
            if (callback.enabled) {
                callback.handleOnBackPressed();
                return true;
            }
        }
        // AndroidX would run its fallback here; this stub runs none.
        return false;
    }
}
