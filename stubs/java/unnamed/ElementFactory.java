package unnamed;

/* Stand-in: an element factory of library code, renamed. */
public interface ElementFactory {
}
