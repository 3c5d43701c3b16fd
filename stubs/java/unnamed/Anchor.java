package unnamed;

/* Stand-in: Compose runtime's slot-table Anchor. */
public interface Anchor {
}
