package unnamed;

/* Stand-in: Compose runtime's SlotReader over a SlotTable; a group is a node when its flags carry
   the node bit, and the node is its first slot. */
public final class SlotReader {
    private static final int NODE_FLAG = 0x40000000;
    public final int[] groups;
    public final int groupsCount;
    public final int slotsSize;
    private final Object[] slots;
    public boolean closed;

    SlotReader(SlotTable table) {
        this.groups = table.groups;
        this.groupsCount = table.groupsSize;
        this.slotsSize = table.slotsSize;
        this.slots = table.slots;
    }

    public boolean isNode(int group) {
        return (groups[group * 5 + 1] & NODE_FLAG) != 0;
    }

    public Object node(int group) {
        return isNode(group) ? slots[SlotTableUtil.slotAnchor(groups, group)] : null;
    }

    public Object groupGet(int group, int index) {
        return slots[SlotTableUtil.slotAnchor(groups, group) + index];
    }

    public void close() {
        closed = true;
    }
}
