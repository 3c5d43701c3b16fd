package unnamed;

import java.util.List;

/* Stand-in: Compose runtime's SlotWriter: its current group, advance by a count, the group of an
   anchor and the source information of the groups from one on. */
public abstract class SlotWriter {
    public int currentGroup;

    public abstract void advanceBy(int amount);

    public abstract int anchorIndex(Anchor anchor);

    public abstract List sourceInformation(int group);
}
