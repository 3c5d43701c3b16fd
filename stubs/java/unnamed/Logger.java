package unnamed;

/* Stand-in: a library logger type (renamed) that one MediaWrapper constructor takes; no member is called. */
public interface Logger {
}
