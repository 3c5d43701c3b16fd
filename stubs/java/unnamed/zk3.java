package unnamed;

/* Stand-in: Compose foundation's scroll-animation state under its obfuscated name; e is the offset
   still to bring into view. */
public final class zk3 {
    public Object e;
}
