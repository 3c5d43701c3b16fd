package unnamed;

/* Stand-in: a renamed holder of the tag that SwitchTask kind 0 compares with a count's tag bits. */
public final class TagHolder {
    public int tag;
}
