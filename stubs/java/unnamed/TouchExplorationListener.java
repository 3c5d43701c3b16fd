package unnamed;

import android.view.accessibility.AccessibilityManager;

/* Stand-in: Compose UI's touch-exploration state listener of an AccessibilityManager, renamed. */
public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    public boolean enabled;

    @Override
    public void onTouchExplorationStateChanged(boolean enabled) {
        this.enabled = enabled;
    }
}
