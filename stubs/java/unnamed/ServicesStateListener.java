package unnamed;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.view.accessibility.AccessibilityManager;

/* Stand-in: Compose UI's accessibility-services state listener (API 33+), renamed; it keeps whether
   any accessibility service is enabled. */
public final class ServicesStateListener implements AccessibilityManager.AccessibilityServicesStateChangeListener {
    public boolean servicesEnabled;

    @Override
    public void onAccessibilityServicesStateChanged(AccessibilityManager manager) {
        servicesEnabled = !manager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK).isEmpty();
    }
}
