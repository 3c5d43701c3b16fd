package unnamed;

/* Stand-in: the key a ValueProcessor is called with, renamed. */
public interface ProcessKey {
}
