package unnamed;

/* Stand-in: Compose runtime's ScopeUpdateScope under its obfuscated name (u30.t() returns one): d
   holds the block that would restart the group; this runtime restarts the whole root instead. */
public final class zk2 {
    public Object d;
}
