package unnamed;

/* Stand-in: a view controller class of library code, renamed (ViewState's field type). */
public interface Controller {
}
