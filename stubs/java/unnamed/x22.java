package unnamed;

import java.util.Set;

/* Stand-in: kotlin.collections SetsKt.setOf(vararg) under its obfuscated name; hands on to kotlin-stdlib. */
public final class x22 {
    private x22() {
    }

    public static Set u(Object[] elements) {
        return kotlin.collections.SetsKt.setOf(elements);
    }
}
