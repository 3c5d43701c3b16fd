package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/* Stand-in: kotlin.collections functions (getOrNull, firstOrNull, toList, plus, joinToString with its
   defaults mask) under a renamed name; each hands on to kotlin-stdlib. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static <T> T getOrNull(int index, List<T> list) {
        return CollectionsKt.getOrNull(list, index);
    }

    public static <T> T firstOrNull(List<T> list) {
        return CollectionsKt.firstOrNull(list);
    }

    public static <T> List<T> toList(Iterable<T> items) {
        return CollectionsKt.toList(items);
    }

    /** The elements of first followed by those of second (plus). */
    public static <T> List<T> concat(List<T> first, List<T> second) {
        return CollectionsKt.plus(first, second);
    }

    /** Bits 1 and 2 of defaults leave out the prefix and postfix. */
    public static <T> String joinToString(Iterable<T> items, CharSequence separator, CharSequence prefix, CharSequence postfix,
                                          kotlin.jvm.functions.Function1<? super T, ? extends CharSequence> transform, int defaults) {
        return CollectionsKt.joinToString(items, separator, (defaults & 2) != 0 || prefix == null ? "" : prefix,
                (defaults & 4) != 0 || postfix == null ? "" : postfix, -1, "...", (defaults & 32) != 0 ? null : transform);
    }
}
