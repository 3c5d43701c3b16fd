package unnamed;

import java.util.List;

/* Stand-in: a renamed result of a slot search (the path found, empty when nothing matched). */
public final class SlotResult {
    public final List results;

    public SlotResult(List results) {
        this.results = results;
    }
}
