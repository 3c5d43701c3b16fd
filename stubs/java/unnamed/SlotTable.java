package unnamed;

/* Stand-in: Compose runtime's SlotTable: groups as records of five ints (key, flags, parent, size,
   slot anchor) and the slots they own. The composer stand-in keeps its slots in its own groups, so
   its table stays empty. */
public final class SlotTable {
    public int[] groups = new int[0];
    public int groupsSize;
    public Object[] slots = new Object[0];
    public int slotsSize;

    public SlotReader openReader() {
        return new SlotReader(this);
    }
}
