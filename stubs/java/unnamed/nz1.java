package unnamed;

/* Stand-in: Compose runtime's MutableVector under its obfuscated name: contents (g), size (i), and
   k, removeAt. */
public final class nz1 {
    public Object[] g = new Object[16];
    public int i;

    public Object k(int index) {
        Object removed = g[index];
        System.arraycopy(g, index + 1, g, index, i - index - 1);
        g[--i] = null;
        return removed;
    }
}
