package unnamed;

/* Stand-in: a renamed owner of a builder (b), as SwitchTask kind 7 reads it. */
public final class ww {
    public g8 b;
}
