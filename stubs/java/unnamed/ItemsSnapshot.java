package unnamed;

/* Stand-in: Compose's lazy layout items snapshot (its keys) under a renamed name. */
public final class ItemsSnapshot {
    public final Object keys;

    public ItemsSnapshot(Object keys) {
        this.keys = keys;
    }
}
