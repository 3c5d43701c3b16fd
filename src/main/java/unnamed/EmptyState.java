package unnamed;

public final class EmptyState extends BrowserUiState {
  /**
   * Shared instance, with no page.
   */
  public static final EmptyState INSTANCE = new EmptyState(null);

  /**
   * The page that turned out empty; null for the shared instance.
   */
  public final BrowserPage page;

  public EmptyState(BrowserPage page) {
    this.page = page;
  }
}
