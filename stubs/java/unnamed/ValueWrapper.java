package unnamed;

/* Stand-in: a renamed slot wrapper around a remembered value. */
public final class ValueWrapper {
    public final Object value;

    public ValueWrapper(Object value) {
        this.value = value;
    }
}
