package unnamed;

/* Stand-in: a renamed navigation scope: navigator, entry, item scope and owner. */
public final class ff1 {
    public final nf1 a;
    public final ef1 b;
    public final ItemScope c;
    public final x9 d;

    public ff1(nf1 a, ef1 b, ItemScope c, x9 d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
