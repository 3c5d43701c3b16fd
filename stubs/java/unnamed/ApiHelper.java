package unnamed;

import android.view.accessibility.AccessibilityManager;

/* Stand-in: Compose UI's API 33 helper removing an accessibility-services state listener, renamed. */
public final class ApiHelper {
    private ApiHelper() {
    }

    public static void removeServicesStateListener(AccessibilityManager manager,
            AccessibilityManager.AccessibilityServicesStateChangeListener listener) {
        manager.removeAccessibilityServicesStateChangeListener(listener);
    }
}
