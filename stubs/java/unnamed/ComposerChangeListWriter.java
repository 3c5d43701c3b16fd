package unnamed;

/* Stand-in: Compose runtime's ComposerChangeListWriter: the change list it writes to and whether it
   starts an implicit root group, as SwitchTask kind 2 swaps them. */
public final class ComposerChangeListWriter {
    public ChangeList changeList;
    public boolean implicitRootStart;
}
