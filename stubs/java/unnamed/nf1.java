package unnamed;

/* Stand-in: a renamed navigator whose state (e) holds its owner's state (e.e, a je1). */
public final class nf1 {
    public State e;

    public static final class State {
        public Object e;
    }
}
