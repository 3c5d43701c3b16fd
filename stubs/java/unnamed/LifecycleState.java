package unnamed;

/* Stand-in: AndroidX lifecycle's Lifecycle.State. */
public enum LifecycleState {
    DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED
}
