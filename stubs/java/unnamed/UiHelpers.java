package unnamed;

import java.util.ArrayList;

/* Stand-in: Kotlin standard library helpers (buildList's builder and build) under a renamed name. */
public final class UiHelpers {
    private UiHelpers() {
    }

    public static ItemPool createDefaultPool() {
        return new ItemPool();
    }

    public static Page finishBuilder(ItemPool pool) {
        return new Page(new ArrayList<>(pool));
    }

    public static <T> java.util.List<T> listOf(T[] items) {
        return kotlin.collections.ArraysKt.asList(items);
    }

    public static <T> java.util.List<T> singleList(T item) {
        return java.util.Collections.singletonList(item);
    }
}
