package unnamed;

/* Stand-in: a renamed target whose holder keeps the key SwitchTask kind 7 builds for. */
public final class KeyTarget {
    public Holder holder;

    public static final class Holder {
        public Object key;
    }
}
