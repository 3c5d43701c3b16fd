package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

/* Stand-in: okhttp3.Headers.Builder under its obfuscated name. */
public final class wx0 {
    final List<Pair<String, String>> pairs = new ArrayList<>();

    public yx0 a() {
        return new yx0(new ArrayList<>(pairs));
    }
}
