package unnamed;

/* Stand-in: Compose's lazy layout item content (an index into an items snapshot) under a renamed name. */
public final class ItemContent {
    public final int index;
    public final ItemsSnapshot items;

    public ItemContent(int index, ItemsSnapshot items) {
        this.index = index;
        this.items = items;
    }
}
