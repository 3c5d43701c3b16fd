package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/* Stand-in: Compose runtime's MutableState (SnapshotMutableStateImpl): a read while composing is
 * recorded, and a write of a different value recomposes each root that read it. It is a State
 * and a MutableState. */
public final class MutableValue implements MutableState {
    private Object value;
    private final Set<Composer> readers = Collections.newSetFromMap(new WeakHashMap<>());

    public MutableValue(Object value) {
        this.value = value;
    }

    public Object getValue() {
        if (Composer.composing != null) {
            readers.add(Composer.composing);
        }
        return value;
    }

    public void setValue(Object value) {
        if (java.util.Objects.equals(this.value, value)) {
            return;
        }
        this.value = value;
        for (Composer composer : readers.toArray(new Composer[0])) {
            composer.invalidate();
        }
    }
}
