package unnamed;

/* Stand-in: a listener of library code, renamed (ViewState's field type). */
public interface Listener {
}
