package unnamed;

import java.util.List;

/* Stand-in: Compose runtime's source-information walk under its obfuscated name (q: the entries of
   the writer's groups from the given one on). */
public final class po3 {
    private po3() {
    }

    public static List q(SlotWriter writer, Object unused, int group, Object unused2) {
        return writer.sourceInformation(group);
    }
}
