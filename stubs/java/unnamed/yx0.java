package unnamed;

import java.util.AbstractList;
import java.util.List;

import kotlin.Pair;

/* Stand-in: okhttp3.Headers (name/value pairs) under its obfuscated name. */
public final class yx0 extends AbstractList<Pair<String, String>> {
    final List<Pair<String, String>> pairs;

    yx0(List<Pair<String, String>> pairs) {
        this.pairs = pairs;
    }

    @Override
    public Pair<String, String> get(int index) {
        return pairs.get(index);
    }

    @Override
    public int size() {
        return pairs.size();
    }

    public wx0 d() {
        wx0 builder = new wx0();
        builder.pairs.addAll(pairs);
        return builder;
    }
}
