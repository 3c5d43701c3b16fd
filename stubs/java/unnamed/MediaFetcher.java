package unnamed;

/* Stand-in: a library interface (renamed) that the R8-merged MediaWrapper implements; no member is called. */
public interface MediaFetcher {
}
