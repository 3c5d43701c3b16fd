/*
 * Lifecycle callbacks that can also accept a change listener.
 */
package unnamed;

public interface ListenerRegistrar extends LifecycleCallbacks {
   void addListener(ChangeListener listener);
}
