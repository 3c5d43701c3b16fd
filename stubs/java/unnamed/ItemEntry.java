package unnamed;

/* Stand-in: Compose's lazy layout item content entry (renamed); returned by the item content factory. */
public interface ItemEntry {
}
