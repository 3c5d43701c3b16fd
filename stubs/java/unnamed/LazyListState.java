package unnamed;

/* Stand-in: Compose foundation's LazyListState, renamed: its Saver, its scroll position (whose nearest
   range state SwitchTask kind 10 reads) and the first item it shows. */
public final class LazyListState {
    public static final Saver Saver = new Saver();

    public LazyListScrollPosition scrollPosition;
    public int firstVisibleItemIndex;

    public void scrollToItem(int index) {
        // This only records the index, while Compose's scrollToItem suspends and scrolls the list.
        firstVisibleItemIndex = index;
    }

    public static final class LazyListScrollPosition {
        public LazyLayoutNearestRangeState nearestRangeState;
    }
}
