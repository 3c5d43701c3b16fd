/* Stand-in: compose SnapshotThreadLocal's empty ThreadMap, renamed. */
package unnamed;

public final class ThreadValueMaps {
    public static final ThreadValueMap EMPTY = new ThreadValueMap(new long[0], new Object[0]);

    private ThreadValueMaps() {
    }
}
