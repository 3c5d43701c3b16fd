package unnamed;

/* Stand-in: Compose foundation's LazyLayoutNearestRangeState (a state whose value is the nearest
   range of items, an IntRange), renamed. */
public interface LazyLayoutNearestRangeState {
    Object getValue();
}
