package unnamed;

/* Stand-in: a disposable of library code, renamed. */
public interface Disposer {
    void dispose(boolean immediately);
}
