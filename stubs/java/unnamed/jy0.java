package unnamed;

import java.util.List;
import java.util.ListIterator;

/* Stand-in: kotlin ListBuilder's iterator under its obfuscated name; h is the index of the element
   returned last. */
public final class jy0 implements ListIterator<Object> {
    private final List<Object> list;
    private int index;
    public int h = -1;

    jy0(List<Object> list, int index) {
        this.list = list;
        this.index = index;
    }

    @Override
    public boolean hasNext() {
        return index < list.size();
    }

    @Override
    public Object next() {
        h = index++;
        return list.get(h);
    }

    @Override
    public boolean hasPrevious() {
        return index > 0;
    }

    @Override
    public Object previous() {
        h = --index;
        return list.get(h);
    }

    @Override
    public int nextIndex() {
        return index;
    }

    @Override
    public int previousIndex() {
        return index - 1;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void set(Object element) {
        list.set(h, element);
    }

    @Override
    public void add(Object element) {
        throw new UnsupportedOperationException();
    }
}
