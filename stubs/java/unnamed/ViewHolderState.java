package unnamed;

/*
 * Stand-in: an R8-merged multi-kind holder (kind, two values, a flag) under a renamed name; for
 * kind 13 it is Compose's internal pointer event (the changes and the pointer input event whose
 * items are the pointer samples).
 */
public final class ViewHolderState {
    public final int kind;
    public final Object first;
    public final Object second;
    public final boolean flag;
    public final Object items;

    public ViewHolderState(int kind, Object first, Object second, boolean flag) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.items = first;
    }
}
