package unnamed;

/* Stand-in: a renamed tag that items are keyed by. */
public final class Tag {
}
