package unnamed;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Lazy;
import kotlin.LazyKt;

/* Stand-in: AndroidX activity's ComponentActivity (with the AppCompat/Fragment layers above it
 * folded in) over android.app.Activity: the saved-state registry holder, the lifecycle it moves
 * through, the activity-result registry, the view-model store with its default factory and extras,
 * the back dispatcher and the context-available listeners. */
public class ComponentActivity extends Activity {
    private static final String SAVED_STATE_KEY = "androidx.lifecycle.BundlableSavedStateRegistry.key";
    public final SavedStateController savedStateController = new SavedStateController();
    public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    public final ResultRegistry resultRegistry = new ResultRegistry();
    public final AtomicInteger requestCounter = new AtomicInteger();
    public final Lazy defaultFactory = LazyKt.lazy(() -> new ModelFactory());
    private final ViewModelStore store = new ViewModelStore();
    private final BackDispatcher dispatcher = new BackDispatcher();
    private final ArrayList<ContextAvailableListener> contextListeners = new ArrayList<>();

    {
        // The saved-state registry is the first-commit TypedHolder's registry kind.
        savedStateController.registry = new TypedHolder(12, new StateRegistry());
    }

    private StateRegistry stateRegistry() {
        return (StateRegistry) ((TypedHolder) savedStateController.registry).getValue();
    }

    /**
     * registerForActivityResult: a launcher under the next key ("activity_rq#N"), whose callback and
     * contract the registry holds while this activity is started. Only before the start.
     */
    public final void registerForActivityResult(ResultContract contract, ResultCallback callback) {
        // Unlike AndroidX, which hands back an ActivityResultLauncher for the key, this stub
        // returns nothing, so the caller gets no launcher for the registered contract.
        if (lifecycleRegistry.state.compareTo(LifecycleState.STARTED) >= 0) {
            throw new IllegalStateException("LifecycleOwners must call register before they are STARTED.");
        }
        String key = "activity_rq#" + requestCounter.getAndIncrement();
        resultRegistry.registerKey(key);
        ResultLauncherRecord record = (ResultLauncherRecord) resultRegistry.lifecycleContainers.get(key);
        if (record == null) {
            record = new ResultLauncherRecord(lifecycleRegistry);
        }
        ResultLifecycleObserver observer = new ResultLifecycleObserver(resultRegistry, key, callback, contract);
        record.lifecycle.addObserver(observer);
        record.observers.add(observer);
        resultRegistry.lifecycleContainers.put(key, record);
    }

    /**
     * The listener is only stored here and runs in the next onCreate; AndroidX's ComponentActivity
     * also calls a listener at once when its context is already available.
     */
    public final void addContextListener(ContextAvailableListener listener) {
        contextListeners.add(listener);
    }

    public final ViewModelStore viewModelStore() {
        return store;
    }

    public final ModelExtras defaultExtras() {
        return new ModelExtras(getApplication(), this);
    }

    public final BackDispatcher backDispatcher() {
        return dispatcher;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        for (ContextAvailableListener listener : new ArrayList<>(contextListeners)) {
            listener.onContextAvailable(this);
        }
        StateRegistry registry = stateRegistry();
        registry.restoredState = savedInstanceState == null ? null : savedInstanceState.getBundle(SAVED_STATE_KEY);
        registry.isRestored = true;
        super.onCreate(savedInstanceState);
        lifecycleRegistry.moveTo(LifecycleState.CREATED);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        StateRegistry registry = stateRegistry();
        // Only the current providers are written here; AndroidX also carries over restored entries
        // that no provider has taken yet, and marks the lifecycle CREATED before saving.
        Bundle saved = new Bundle();
        synchronized (registry.lock) {
            for (java.util.Map.Entry<String, StateProvider> entry : registry.providers.entrySet()) {
                saved.putBundle(entry.getKey(), entry.getValue().saveState());
            }
        }
        outState.putBundle(SAVED_STATE_KEY, saved);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleRegistry.moveTo(LifecycleState.STARTED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleRegistry.moveTo(LifecycleState.RESUMED);
    }

    @Override
    protected void onPause() {
        lifecycleRegistry.moveTo(LifecycleState.STARTED);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycleRegistry.moveTo(LifecycleState.CREATED);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycleRegistry.moveTo(LifecycleState.DESTROYED);
        if (!isChangingConfigurations()) {
            store.clear();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        if (!resultRegistry.dispatch(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        if (!dispatcher.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
