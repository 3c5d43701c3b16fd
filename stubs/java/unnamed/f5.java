package unnamed;

/* Stand-in: a renamed target whose holder (h) keeps the key (d) SwitchTask kind 7 builds for. */
public final class f5 {
    public Holder h;

    public static final class Holder {
        public Object d;
    }
}
