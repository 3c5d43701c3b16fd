package unnamed;

/* Stand-in: AndroidX lifecycle's LifecycleEventObserver, told each state its owner reaches. */
public interface LifecycleObserver {
    /**
     * This gets a state, where AndroidX passes a Lifecycle.Event.
     */
    void onStateChanged(Object owner, LifecycleState state);
}
