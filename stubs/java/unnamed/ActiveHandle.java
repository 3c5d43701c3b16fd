package unnamed;

/* Stand-in: the handle a disposable holder keeps while active, renamed. */
public interface ActiveHandle {
}
