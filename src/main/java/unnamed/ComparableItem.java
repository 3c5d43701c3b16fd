/*
 * Abstract base with no members that marks subclasses as raw Comparable.
 */
package unnamed;

public abstract class ComparableItem implements Comparable {
}
