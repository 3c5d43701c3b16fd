/* Stand-in: the compose invalidation-stage enum, renamed InvalidationKind. */
package unnamed;

public enum InvalidationKind {
    TARGET,
    CAPTURE,
    ROOTED_TARGET,
    ROOTED_CAPTURE
}
