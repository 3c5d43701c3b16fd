package unnamed;

import java.util.ArrayList;

/* Stand-in: Compose tooling's path of a slot in a slot table, renamed: the keys of the groups from the
   slot's group up to the root (a group's parent is the third int of its record, -1 at the root), and
   Kotlin's closeFinally merged in. */
public final class LayoutRenderer {
    private LayoutRenderer() {
    }

    public static ArrayList slotPath(SlotReader reader, int group, Integer slot) {
        ArrayList<Integer> path = new ArrayList<>();
        int[] groups = reader.groups;
        for (int g = group; g >= 0 && g < reader.groupsCount; g = groups[g * 5 + 2]) {
            path.add(groups[g * 5]);
        }
        return path;
    }

    /** kotlin AutoCloseable.closeFinally, merged here; hands on to Closeables. */
    public static void closeFinally(AutoCloseable closeable, Throwable cause) {
        Closeables.closeFinally(closeable, cause);
    }
}
