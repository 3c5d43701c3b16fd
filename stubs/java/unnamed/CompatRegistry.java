package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/* Stand-in: emoji2 EmojiCompat, renamed: the process-wide instance, its init callbacks and load state. */
public final class CompatRegistry {
    public static final int LOAD_STATE_LOADING = 0;
    public static final int LOAD_STATE_SUCCEEDED = 1;
    public static final int LOAD_STATE_FAILED = 2;
    public static final int LOAD_STATE_DEFAULT = 3;
    private static final CompatRegistry INSTANCE = new CompatRegistry();

    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    public final Set<Object> initCallbacks = new LinkedHashSet<>();
    private volatile int loadState = LOAD_STATE_DEFAULT;

    /**
     * EmojiCompat.get() throws until init has run, while this always gives the instance.
     */
    public static CompatRegistry get() {
        return INSTANCE;
    }

    public int loadState() {
        return loadState;
    }
}
