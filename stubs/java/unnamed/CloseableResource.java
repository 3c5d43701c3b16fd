package unnamed;

/* Stand-in: the resource type CloseableRegistry's (empty) add/remove take; nothing adds one. */
public final class CloseableResource {
}
