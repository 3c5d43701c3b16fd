/* Stand-in: R8-merged listener list (CopyOnWriteArrayList of listeners), renamed ListenerList. */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerList {
    public final int kind;
    public final CopyOnWriteArrayList<Object> listeners = new CopyOnWriteArrayList<>();

    public ListenerList(int kind) {
        this.kind = kind;
    }
}
