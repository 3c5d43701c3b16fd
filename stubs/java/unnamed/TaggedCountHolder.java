package unnamed;

/* Stand-in: a renamed holder of the tagged count (count, a TaggedCount) that SwitchTask kind 0
   releases. */
public final class TaggedCountHolder {
    public TaggedCount count;
}
