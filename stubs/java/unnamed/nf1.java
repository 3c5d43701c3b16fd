package unnamed;

/* Stand-in: a renamed navigator whose state (e) holds its owner's state (e.e, a je1); R8-merged name:
   also Compose foundation's LazyListState with its Saver (x) and the first item it shows. */
public final class nf1 {
    public static final Saver x = new Saver();

    public State e;
    public int firstVisibleItemIndex;

    public void scrollToItem(int index) {
        firstVisibleItemIndex = index;
    }

    public static final class State {
        public Object e;
    }
}
