package unnamed;

/* Stand-in: Compose foundation's LazyItemScope, with the item animation spec it hands animateItem;
   instance is the scope LazyLists composes its items in. */
public final class ItemScope {
    public static final ItemScope instance = new ItemScope(null);

    public final Object alignment;

    public ItemScope(Object alignment) {
        this.alignment = alignment;
    }
}
