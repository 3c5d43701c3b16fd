package unnamed;

import android.os.Bundle;

/* Stand-in: androidx.savedstate SavedStateRegistry.SavedStateProvider, renamed; the activity's provider saves nothing of its own. */
public class StateProvider {
    public final Object owner;

    public StateProvider(Object owner) {
        this.owner = owner;
    }

    public Bundle saveState() {
        return new Bundle();
    }
}
