package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/* Stand-in: Compose UI's Modifier (with CombinedModifier folded in): an element, or a chain of
 * elements joined by then. */
public class Modifier {
    private final List<Modifier> chain;

    protected Modifier() {
        this.chain = null;
    }

    Modifier(List<Modifier> chain) {
        this.chain = chain;
    }

    public final Modifier then(Modifier other) {
        List<Modifier> tail = other.elements();
        if (tail.isEmpty()) {
            return this;
        }
        List<Modifier> head = elements();
        if (head.isEmpty()) {
            return other;
        }
        ArrayList<Modifier> joined = new ArrayList<>(head);
        joined.addAll(tail);
        return new Modifier(Collections.unmodifiableList(joined));
    }

    public final List<Modifier> elements() {
        return chain != null ? chain : Collections.singletonList(this);
    }
}
