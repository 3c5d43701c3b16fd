package unnamed;

/* Stand-in: renamed options an adapter is made with. */
public final class Options {
}
