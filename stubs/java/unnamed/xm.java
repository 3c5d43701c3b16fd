package unnamed;

/* Stand-in: Compose foundation's queue of bring-into-view requests under its obfuscated name. */
public final class xm {
    public final MutableVector a = new MutableVector();
}
