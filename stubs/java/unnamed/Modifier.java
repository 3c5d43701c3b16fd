package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/* Stand-in: Compose UI's Modifier (with CombinedModifier folded in): an element, or a chain of
 * elements joined by then. */
public class Modifier2 {
    private final List<Modifier2> chain;

    protected Modifier2() {
        this.chain = null;
    }

    Modifier2(List<Modifier2> chain) {
        this.chain = chain;
    }

    public final Modifier2 then(Modifier2 other) {
        List<Modifier2> tail = other.elements();
        if (tail.isEmpty()) {
            return this;
        }
        List<Modifier2> head = elements();
        if (head.isEmpty()) {
            return other;
        }
        ArrayList<Modifier2> joined = new ArrayList<>(head);
        joined.addAll(tail);
        return new Modifier2(Collections.unmodifiableList(joined));
    }

    public final List<Modifier2> elements() {
        return chain != null ? chain : Collections.singletonList(this);
    }
}
