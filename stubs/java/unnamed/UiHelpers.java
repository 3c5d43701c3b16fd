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
}
