package unnamed;

import java.util.AbstractList;

/* Stand-in: Guava's ImmutableList (its empty instance, a media item's subtitle configurations) under a renamed name. */
public final class SubtitleList extends AbstractList<Object> {
    public static final SubtitleList EMPTY = new SubtitleList();

    private SubtitleList() {
    }

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Index: " + index);
    }

    @Override
    public int size() {
        return 0;
    }
}
