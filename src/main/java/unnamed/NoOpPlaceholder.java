package unnamed;

/**
 * Has no members of its own, so every instance behaves the same.
 */
public final class NoOpPlaceholder implements Placeholder {}
