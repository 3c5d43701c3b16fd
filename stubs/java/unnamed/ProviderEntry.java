/* Stand-in: androidx.core MenuHostHelper-like provider entry (an owner with a state and a store of commands), renamed. */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ProviderEntry {
    public final Journal owner;

    public ProviderEntry(Journal owner) {
        this.owner = owner;
    }

    public static final class Journal {
        public int state;
        public final Store store = new Store();
    }

    public static final class Store {
        private final ArrayList<Object> commands = new ArrayList<>();

        public List<Object> items() {
            return commands;
        }
    }
}
