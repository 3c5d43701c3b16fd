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
    private int nextRequest = 0x10000;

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
