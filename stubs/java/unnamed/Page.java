package unnamed;

import java.util.AbstractList;
import java.util.List;

/* Stand-in: the read-only list a finished Kotlin list builder returns, under a renamed name. */
public final class Page extends AbstractList<Object> {
    private final List<Object> items;

    Page(List<Object> items) {
        this.items = items;
    }

    @Override
    public Object get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
