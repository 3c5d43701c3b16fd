package unnamed;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

/* Stand-in: kotlin.collections CollectionsKt___CollectionsKt under its obfuscated name: e0 drop, x0
   toList, i0 getOrNull, b0 addAll, p0 plus, h0 firstOrNull, m0 last, f0 dropLast(1), u0 take; hands on
   to kotlin-stdlib. */
public final class yz {
    private yz() {
    }

    public static List e0(int count, Iterable items) {
        return CollectionsKt.drop(items, count);
    }

    public static List x0(Iterable items) {
        return CollectionsKt.toList(items);
    }

    public static Object i0(int index, List items) {
        return CollectionsKt.getOrNull(items, index);
    }

    public static boolean b0(Collection target, Iterable items) {
        return CollectionsKt.addAll(target, items);
    }

    public static List p0(Collection items, Iterable more) {
        return CollectionsKt.plus(items, more);
    }

    public static Object h0(List items) {
        return CollectionsKt.firstOrNull(items);
    }

    public static Object m0(List items) {
        return CollectionsKt.last(items);
    }

    public static List f0(List items) {
        return CollectionsKt.dropLast(items, 1);
    }

    public static List u0(int count, Iterable items) {
        return CollectionsKt.take(items, count);
    }
}
