package unnamed;

import java.util.HashMap;

/* Stand-in: AndroidX lifecycle's ViewModelStore: view models by key. */
public final class ViewModelStore {
    private final HashMap<String, Object> models = new HashMap<>();

    public Object get(String key) {
        return models.get(key);
    }

    /**
     * Unlike AndroidX, an overwritten model is not cleared here.
     */
    public void put(String key, Object model) {
        models.put(key, model);
    }

    /** Clears each view model (its scope ends) and forgets them. */
    public void clear() {
        for (Object model : models.values()) {
            if (model instanceof BaseViewModel) {
                ((BaseViewModel) model).clear();
            }
        }
        models.clear();
    }
}
