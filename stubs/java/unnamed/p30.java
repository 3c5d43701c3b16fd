package unnamed;

/* Stand-in: Compose runtime's composition state under its obfuscated name: the current recompose
   scope (b) and whether it is being inserted (e), as SwitchTask kind 2 swaps them. */
public final class p30 {
    public xw b;
    public boolean e;
}
