package unnamed;

import kotlin.jvm.functions.Function1;

/* Stand-in: Compose's Snapshot (its read observer) under a renamed name. */
public final class ReadSnapshot {
    private final Function1<Object, kotlin.Unit> readObserver;

    public ReadSnapshot(Function1<Object, kotlin.Unit> readObserver) {
        this.readObserver = readObserver;
    }

    public Function1<Object, kotlin.Unit> readObserver() {
        return readObserver;
    }
}
