package unnamed;

/* Stand-in: the lifecycle observer ActivityResultRegistry.register adds: while its owner is
 * started the key's callback and contract are registered; destroyed, the key is dropped. */
public final class ResultLifecycleObserver implements LifecycleObserver {
    public final ResultRegistry registry;
    public final String key;
    public final Object callback;
    public final Object contract;

    public ResultLifecycleObserver(ResultRegistry registry, String key, Object callback, Object contract) {
        this.registry = registry;
        this.key = key;
        this.callback = callback;
        this.contract = contract;
    }

    @Override
    public void onStateChanged(Object owner, LifecycleState state) {
        // Unlike AndroidX, starting never delivers a result that arrived while stopped, since this
        // stub keeps no pending results.
        if (state == LifecycleState.STARTED) {
            registry.callbacks.put(key, this);
        } else if (state == LifecycleState.CREATED) {
            registry.callbacks.remove(key);
        } else if (state == LifecycleState.DESTROYED) {
            registry.callbacks.remove(key);
            Integer code = registry.keyRequests.remove(key);
            if (code != null) {
                registry.requestKeys.remove(code);
            }
            registry.lifecycleContainers.remove(key);
        }
    }
}
