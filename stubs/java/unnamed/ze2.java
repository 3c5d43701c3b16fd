package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/* Stand-in: media3's SessionCommands (H: the default set; l adds commands) under its obfuscated name. */
public final class ze2 {
    public static final ze2 H = new ze2(new LinkedHashSet<>());
    public final Set<Object> commands;

    public ze2(Set<Object> commands) {
        this.commands = commands;
    }

    public ze2 l(Object more) {
        Set<Object> all = new LinkedHashSet<>(commands);
        all.add(more);
        return new ze2(all);
    }
}
