package unnamed;

/* Stand-in: kotlin's lazyOf() under a renamed name: a lazy value that already holds its value. */
public final class Lazies {
    private Lazies() {
    }

    public static LazyValue ofValue(Object value) {
        LazyValue lazy = new LazyValue(() -> value);
        lazy.getValue();
        return lazy;
    }
}
