/*
 * A final subclass of PlaceholderBase that adds no members.
 */
package unnamed;

public final class PlaceholderRoot extends PlaceholderBase {}
