package unnamed;

/* Stand-in: Compose runtime's CompositionLocal: a key with the value it gives where nothing provides one. */
public final class CompositionLocal {
    public final Object defaultValue;

    public CompositionLocal(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
