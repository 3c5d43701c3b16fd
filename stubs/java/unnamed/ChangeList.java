package unnamed;

/* Stand-in: Compose runtime's ChangeList, the recorded changes a composition applies. */
public interface ChangeList {
}
