package unnamed;

/* Stand-in: Compose foundation's LazyItemScope, with the item animation spec it hands animateItem. */
public final class ItemScope {
    public final Object alignment;

    public ItemScope(Object alignment) {
        this.alignment = alignment;
    }
}
