package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/* Stand-in: kotlin.collections toList() under a renamed name. */
public final class Snapshots {
    private Snapshots() {
    }

    public static <T> List<T> listOf(Iterable<T> items) {
        return CollectionsKt.toList(items);
    }
}
