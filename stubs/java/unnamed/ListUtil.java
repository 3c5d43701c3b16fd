package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/* Stand-in: kotlin.collections listOf(vararg) under a renamed name. */
public final class ListUtil {
    private ListUtil() {
    }

    public static <T> List<T> of(T[] items) {
        return CollectionsKt.listOf(items);
    }
}
