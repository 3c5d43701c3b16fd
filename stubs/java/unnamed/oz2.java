package unnamed;

import java.util.List;

/* Stand-in: Compose runtime's SlotWriter under its obfuscated name: its current group (t), advance
   by a count (a), the group of an anchor (c) and the source information of the groups from one on. */
public abstract class oz2 {
    public int t;

    public abstract void a(int amount);

    public abstract int c(h6 anchor);

    public abstract List sourceInformation(int group);
}
