package unnamed;

import android.os.Bundle;

import java.util.LinkedHashMap;

/* Stand-in: androidx.savedstate SavedStateRegistry's state, renamed: the registered providers by key, the restored bundle and its flags. */
public final class StateRegistry {
    public final Object lock = new Object();
    public final LinkedHashMap<String, StateProvider> providers = new LinkedHashMap<>();
    public Bundle restoredState;
    public boolean isRestored;
    public boolean isAllowingSavingState = true;
}
