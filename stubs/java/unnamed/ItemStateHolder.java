package unnamed;

import kotlinx.coroutines.flow.StateFlow;

/* Stand-in: Compose's lazy layout item content holder (items state, content factory, scope) under a renamed name. */
public final class ItemStateHolder {
    public final StateFlow<Object> itemsState;
    public final ContentFactory contentFactory;
    public final Object scope;

    public ItemStateHolder(StateFlow<Object> itemsState, ContentFactory contentFactory, Object scope) {
        this.itemsState = itemsState;
        this.contentFactory = contentFactory;
        this.scope = scope;
    }

    /** Builds the content entry of one item. */
    public interface ContentFactory {
        ItemEntry create(int index, Object key, Object scope, ItemContent content);
    }
}
