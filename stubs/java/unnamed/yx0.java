package unnamed;

import java.util.Iterator;
import java.util.List;

import kotlin.Pair;

/* Stand-in: okhttp3.Headers (name/value pairs) under its obfuscated name. */
public final class yx0 implements Iterable<Pair<String, String>> {
    final List<Pair<String, String>> pairs;

    yx0(List<Pair<String, String>> pairs) {
        this.pairs = pairs;
    }

    public int size() {
        return pairs.size();
    }

    @Override
    public Iterator<Pair<String, String>> iterator() {
        return pairs.iterator();
    }

    public wx0 d() {
        wx0 builder = new wx0();
        builder.pairs.addAll(pairs);
        return builder;
    }
}
