/* Stand-in: a renamed change notification (runs the registered listeners). */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ChangeNotifier {
    public static final CopyOnWriteArrayList<Runnable> listeners = new CopyOnWriteArrayList<>();

    private ChangeNotifier() {
    }

    public static void notifyChanged() {
        for (Runnable listener : listeners) {
            listener.run();
        }
    }
}
