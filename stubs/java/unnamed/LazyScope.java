package unnamed;

import java.util.ArrayList;

import kotlin.jvm.functions.Function4;

/* Stand-in: Compose foundation's LazyListScope (items with an indexed item content), renamed; the
   items are kept and composed at once by LazyLists. */
public final class LazyScope {
    final ArrayList<Object[]> blocks = new ArrayList<>();

    public void items(int count, Function4 itemContent) {
        blocks.add(new Object[]{count, itemContent});
    }
}
