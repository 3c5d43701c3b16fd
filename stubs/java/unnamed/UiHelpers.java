/* Stand-in: kotlin.collections helpers (createListBuilder, build, listOf), renamed. */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class UiHelpers {
    private UiHelpers() {
    }

    public static ListCollector newListBuilder() {
        return new ListCollector();
    }

    public static List buildList(ListCollector builder) {
        return Collections.unmodifiableList(new java.util.ArrayList<>(builder));
    }

    public static List listOfOne(Object element) {
        return Collections.singletonList(element);
    }
}
