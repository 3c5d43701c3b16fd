package unnamed;

/* Stand-in: Compose runtime's composition source-information entry under its obfuscated name. */
public final class j30 {
    public final Object a;
    public final Object c;
    public final Integer b;

    public j30(Object a, Object c, Integer b) {
        this.a = a;
        this.c = c;
        this.b = b;
    }
}
