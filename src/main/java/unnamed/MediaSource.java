package unnamed;

/**
 * Browsable media backend. Only getId, lookup, fetchPage, createSession and execute must be
 * implemented; the rest fall back to the root location, no scrolling, empty items, or null.
 */
public interface MediaSource {
    String getId();

    Object lookup(SourceContext context, String key);

    Object fetchPage(BrowseLocation location, int page, SuspendFrame continuation);

    Session createSession(Request request);

    Object execute(Request request, SortField sortField, BrowseLocation location);

    default BrowseLocation getDefaultState() {
        return RootLocation.INSTANCE;
    }

    default ScrollMode getPolicy() {
        return ScrollMode.NONE;
    }

    default String getLabel(BrowseLocation location, MediaEntry entry) {
        return null;
    }

    default Object getSessionState(Request request, BrowseLocation location) {
        return EmptyItems.INSTANCE;
    }

    default String getDescription() {
        return null;
    }

    default MediaEntry getCover(BrowseLocation location) {
        return null;
    }

    /**
     * Defaults to false, so a source reports no location as enabled unless it overrides this.
     */
    default boolean isEnabled(BrowseLocation location) {
        return false;
    }

    default MediaEntry resolve(BrowseLocation location, String exportType) {
        return null;
    }
}
