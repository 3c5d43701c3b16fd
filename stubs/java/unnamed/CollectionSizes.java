package unnamed;

import java.util.Collection;

/* Stand-in: kotlin.collections collectionSizeOrDefault under a renamed name. */
public final class CollectionSizes {
    private CollectionSizes() {
    }

    public static int sizeOrDefault(Iterable items, int defaultSize) {
        return items instanceof Collection ? ((Collection) items).size() : defaultSize;
    }
}
