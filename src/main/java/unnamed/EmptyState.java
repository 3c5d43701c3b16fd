package unnamed;

public final class EmptyState extends ib0 {
  /**
   * Shared singleton; this class adds no state of its own to ib0.
   */
  public static final EmptyState INSTANCE = new EmptyState();
}
