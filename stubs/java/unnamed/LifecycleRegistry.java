package unnamed;

import java.util.ArrayList;

/* Stand-in: AndroidX lifecycle's LifecycleRegistry: the owner's state and its observers. */
public final class LifecycleRegistry {
    public final Object owner;
    public LifecycleState state = LifecycleState.INITIALIZED;
    private final ArrayList<LifecycleObserver> observers = new ArrayList<>();

    public LifecycleRegistry(Object owner) {
        this.owner = owner;
    }

    public void addObserver(LifecycleObserver observer) {
        observers.add(observer);
        // This makes one call with the current state, while AndroidX replays every event up to
        // that state in order.
        if (state.compareTo(LifecycleState.INITIALIZED) > 0) {
            observer.onStateChanged(owner, state);
        }
    }

    public void removeObserver(LifecycleObserver observer) {
        observers.remove(observer);
    }

    void moveTo(LifecycleState next) {
        state = next;
        for (LifecycleObserver observer : new ArrayList<>(observers)) {
            observer.onStateChanged(owner, next);
        }
    }
}
