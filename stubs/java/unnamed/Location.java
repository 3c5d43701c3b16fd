package unnamed;

/* Stand-in: a renamed place in a slot table: a group and, unless the group's node is meant, a slot. */
public final class Location {
    public final int groupIndex;
    public final Integer slotIndex;

    public Location(int groupIndex, Integer slotIndex) {
        this.groupIndex = groupIndex;
        this.slotIndex = slotIndex;
    }
}
