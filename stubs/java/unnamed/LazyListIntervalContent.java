package unnamed;

/* Stand-in: Compose foundation's LazyListIntervalContent (a lazy list's content), renamed. */
public interface LazyListIntervalContent {
}
