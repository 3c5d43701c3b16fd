package unnamed;

/* Stand-in: an R8-merged pair-like holder of library code, renamed: two values and a flag, by kind. */
public final class TypedBox {
    public final int kind;
    public final Object first;
    public final Object second;
    public final boolean flag;

    public TypedBox(int kind, Object first, Object second, boolean flag) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.flag = flag;
    }
}
