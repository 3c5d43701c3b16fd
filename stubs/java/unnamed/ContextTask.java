package unnamed;

/* Stand-in: an R8-merged task class of library code kept beside an application context, renamed. */
public final class ContextTask {
    public final int kind;

    public ContextTask(int kind) {
        this.kind = kind;
    }
}
