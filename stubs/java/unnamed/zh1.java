package unnamed;

import java.util.ArrayList;
import java.util.ListIterator;

/* Stand-in: kotlin.collections.builders.ListBuilder under its obfuscated name (a: its size); its list
   iterator is a jy0. */
public final class zh1 extends ArrayList<Object> {
    public int a() {
        return size();
    }

    @Override
    public ListIterator<Object> listIterator(int index) {
        return new jy0(this, index);
    }
}
