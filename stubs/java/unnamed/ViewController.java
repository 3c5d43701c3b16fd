package unnamed;

/* Stand-in: a view controller of library code, renamed (ViewState's field type). */
public interface ViewController {
}
