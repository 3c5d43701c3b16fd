package unnamed;

/* Stand-in: Compose runtime's slot-table record helpers, renamed: a group's slot anchor is the fifth
   int of its record. */
public final class SlotTableUtil {
    private SlotTableUtil() {
    }

    public static int slotAnchor(int[] groups, int group) {
        return groups[group * 5 + 4];
    }
}
