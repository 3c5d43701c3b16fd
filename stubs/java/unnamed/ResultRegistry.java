package unnamed;

import java.util.HashMap;
import java.util.LinkedHashMap;

/* Stand-in: AndroidX activity's ActivityResultRegistry: request codes by key, the lifecycle
 * containers of registered launchers, and the callbacks of started launchers. */
public final class ResultRegistry {
    public final LinkedHashMap lifecycleContainers = new LinkedHashMap();
    public final HashMap<Integer, String> requestKeys = new HashMap<>();
    public final HashMap<String, Integer> keyRequests = new HashMap<>();
    public final HashMap<String, ResultLifecycleObserver> callbacks = new HashMap<>();
    /**
     * Codes count up from here, whereas AndroidX draws them at random above this value.
     */
    private int nextRequest = 0x10000;

    /** Starts the contract's activity for the key's launcher; its result comes back to dispatch. */
    public void launch(String key, Object input, android.app.Activity activity) {
        ResultLifecycleObserver observer = callbacks.get(key);
        if (observer == null) {
            throw new IllegalStateException("Attempting to launch an unregistered ActivityResultLauncher with key " + key);
        }
        activity.startActivityForResult(((ResultContract) observer.contract).createIntent(activity, input), keyRequests.get(key));
    }

    /** Hands a result to the started launcher of its request code; false when none takes it. */
    public boolean dispatch(int requestCode, int resultCode, android.content.Intent data) {
        String key = requestKeys.get(requestCode);
        ResultLifecycleObserver observer = key == null ? null : callbacks.get(key);
        // A known key whose launcher is stopped gets false and its result is lost, whereas
        // AndroidX keeps it until the launcher starts.
        if (observer == null) {
            return false;
        }
        ((ResultCallback) observer.callback).onActivityResult(((ResultContract) observer.contract).parseResult(resultCode, data));
        return true;
    }

    /** Gives the key a request code unless it has one. */
    public void registerKey(String key) {
        if (keyRequests.containsKey(key)) {
            return;
        }
        int code = nextRequest++;
        requestKeys.put(code, key);
        keyRequests.put(key, code);
    }
}
