package unnamed;

/* Stand-in: androidx.core Pools.SimplePool, renamed: keeps up to maxSize released instances. */
public final class Pool {
    private final Object[] pool;

    public Pool(int maxSize) {
        if (maxSize <= 0) {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }
        this.pool = new Object[maxSize];
    }
}
