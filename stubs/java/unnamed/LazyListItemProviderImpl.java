package unnamed;

/* Stand-in: Compose foundation's LazyListItemProviderImpl (state, content, item scope and key map),
   renamed. */
public final class LazyListItemProviderImpl {
    public final LazyListState state;
    public final LazyListIntervalContent intervalContent;
    public final rd1 itemScope;
    public final NearestRangeKeyIndexMap keyIndexMap;

    public LazyListItemProviderImpl(LazyListState state, LazyListIntervalContent intervalContent, rd1 itemScope, NearestRangeKeyIndexMap keyIndexMap) {
        this.state = state;
        this.intervalContent = intervalContent;
        this.itemScope = itemScope;
        this.keyIndexMap = keyIndexMap;
    }
}
