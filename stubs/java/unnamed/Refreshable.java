package unnamed;

/* Stand-in: something a broadcast makes refresh itself, renamed. */
public interface Refreshable {
    void refresh();
}
