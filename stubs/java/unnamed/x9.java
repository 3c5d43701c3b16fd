package unnamed;

/* Stand-in: a renamed pair of a navigation owner and an entry. */
public final class x9 {
    public final l81 a;
    public final ef1 b;

    public x9(l81 a, ef1 b) {
        this.a = a;
        this.b = b;
    }
}
