package unnamed;

/* Stand-in: OkHttp's HTTP/2 Settings, renamed: ten values, the mask of those set, and the initial window size. */
public final class Settings {
    public int mask;
    public final int[] values = new int[10];

    public Settings set(int id, int value) {
        if (id >= 0 && id < values.length) {
            mask |= 1 << id;
            values[id] = value;
        }
        return this;
    }

    /** The initial window size (id 7) when set, else HTTP/2's default of 65535. */
    public int getInitialWindowSize() {
        return (mask & (1 << 7)) != 0 ? values[7] : 65535;
    }
}
