package unnamed;

/* Stand-in: a renamed holder of the tag (g) that SwitchTask kind 0 compares with a count's tag bits. */
public final class nl2 {
    public int g;
}
