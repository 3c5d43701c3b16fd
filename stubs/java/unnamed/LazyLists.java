package unnamed;

import android.widget.LinearLayout;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/* Stand-in: Compose foundation's LazyColumn, renamed: built eagerly as a vertical list that scrolls,
   each item composed in its own group. */
public final class LazyLists {
    private LazyLists() {
    }

    public static void lazyColumn(Modifier modifier, Function1<? super LazyScope, ?> content, Composer composer, int changed) {
        LazyScope scope = new LazyScope();
        content.invoke(scope);
        composer.startNode();
        if (composer.inserting) {
            composer.createNode(NodeProperties.constructor);
        } else {
            composer.useNode();
        }
        NodeUpdater.set(composer, NodeProperties.measurePolicy, new ColumnMeasurePolicy(new Arrangement(0.0F), Alignments.columnAlignment));
        NodeUpdater.set(composer, NodeProperties.modifier, Modifiers.verticalScroll(modifier));
        // Every item is composed here at once, unlike Compose's LazyColumn, which composes only
        // the items in view.
        for (Object[] block : scope.blocks) {
            int count = (Integer) block[0];
            Function4 itemContent = (Function4) block[1];
            for (int index = 0; index < count; index++) {
                composer.startReplaceGroup(index);
                itemContent.invoke(ItemScope.instance, index, composer, 0);
                composer.endReplaceGroup();
            }
        }
        composer.endNode(true);
    }
}
