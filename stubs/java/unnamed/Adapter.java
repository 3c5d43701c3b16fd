package unnamed;

/* Stand-in: a renamed adapter: the factory key it was made for, its initial value and options. */
public final class Adapter {
    public final Factory key;
    public final Object value;
    public final Options options;

    public Adapter(Factory key, Object value, Options options) {
        this.key = key;
        this.value = value;
        this.options = options;
    }
}
