package unnamed;

/* Stand-in: Compose foundation's selection-handle draw block (drawBehind with the handle colour). */
public final class HandleDrawer implements DrawAction {
    public final long color;
    public final int kind;

    public HandleDrawer(long color, int kind) {
        this.color = color;
        this.kind = kind;
    }
}
