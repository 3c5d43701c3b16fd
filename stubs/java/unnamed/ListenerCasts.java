package unnamed;

import android.view.accessibility.AccessibilityManager;

/* Stand-in: Compose UI's cast of its services-state listener to the API 33 framework interface, renamed. */
public final class ListenerCasts {
    private ListenerCasts() {
    }

    public static AccessibilityManager.AccessibilityServicesStateChangeListener asServicesStateListener(ServicesStateListener listener) {
        return listener;
    }
}
