package unnamed;

import android.view.accessibility.AccessibilityManager;

/* Stand-in: Compose UI's accessibility-state listener of an AccessibilityManager, with its
   touch-exploration listener and (API 33+) services-state listener, renamed. */
public final class AccessibilityHolder implements AccessibilityManager.AccessibilityStateChangeListener {
    public boolean enabled;
    public TouchExplorationListener touchListener;
    public ServicesStateListener tracker;

    @Override
    public void onAccessibilityStateChanged(boolean enabled) {
        this.enabled = enabled;
    }
}
