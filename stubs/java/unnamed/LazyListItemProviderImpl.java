package unnamed;

/* Stand-in: Compose foundation's LazyListItemProviderImpl (state, content, item scope and key map),
   renamed. */
public final class LazyListItemProviderImpl {
    public final LazyListState state;
    public final LazyListIntervalContent intervalContent;
    public final ItemScope itemScope;
    public final NearestRangeKeyIndexMap keyIndexMap;

    public LazyListItemProviderImpl(LazyListState state, LazyListIntervalContent intervalContent, ItemScope itemScope, NearestRangeKeyIndexMap keyIndexMap) {
        this.state = state;
        this.intervalContent = intervalContent;
        this.itemScope = itemScope;
        this.keyIndexMap = keyIndexMap;
    }
}
