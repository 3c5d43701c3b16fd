package unnamed;

import kotlinx.coroutines.flow.SharingStarted;

/* Stand-in: kotlinx.coroutines SharingStarted under a renamed name; holds the real strategy. */
public final class SharingPolicy {
    public final SharingStarted started;

    public SharingPolicy(SharingStarted started) {
        this.started = started;
    }
}
