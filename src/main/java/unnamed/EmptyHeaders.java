/*
 * Stateless singleton: both set accessors return the shared vm0.g, q always reports true, and
 * lookup by name gives null.
 */
package unnamed;

import java.util.List;
import java.util.Set;

public final class EmptyHeaders implements zx0 {

    public static final EmptyHeaders INSTANCE = new EmptyHeaders();

    @Override
    public final Set m() {
        return vm0.g;
    }

    @Override
    public final Set o() {
        return vm0.g;
    }

    @Override
    public final List p(String name) {
        // Returns null for every name rather than a list.
        return null;
    }

    @Override
    public final boolean q() {
        return true;
    }

    @Override
    public final String toString() {
        return "Headers " + vm0.g;
    }
}
