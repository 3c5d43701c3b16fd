package unnamed;

import java.util.LinkedHashSet;

/* Stand-in: androidx.savedstate Recreator, renamed: the classes to build again when state is restored. */
public final class Recreator {
    public final Object registry;
    public final LinkedHashSet<String> classNames = new LinkedHashSet<>();

    public Recreator(Object registry) {
        this.registry = registry;
    }
}
