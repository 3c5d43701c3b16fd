/*
 * An Action whose value depends on `kind`. Kind 0 yields the list's third element as an Integer;
 * any other kind yields the list itself.
 */
package unnamed;

import java.util.List;

public final class IndexedValueProvider implements Action {
    public final int kind;
    public final List items;

    public IndexedValueProvider(int i, List list) {
        this.kind = i;
        this.items = list;
    }

    @Override
    public final Object provideValue() {
        int kind = this.kind;
        List items = this.items;
        switch (kind) {
            case 0:
                // The list must have at least three elements, and the third must be an Integer.
                // Otherwise this throws IndexOutOfBounds or ClassCastException.
                Object obj = items.get(2);
                return (Integer) obj;
            default:
                return items;
        }
    }
}
