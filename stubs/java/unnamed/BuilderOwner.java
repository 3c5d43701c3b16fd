package unnamed;

/* Stand-in: a renamed owner of a builder, as SwitchTask kind 7 reads it. */
public final class BuilderOwner {
    public KeyedItemsBuilder builder;
}
