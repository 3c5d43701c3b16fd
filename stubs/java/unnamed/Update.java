package unnamed;

/* Stand-in: a renamed pending update an owner keeps. */
public final class Update {
}
