package unnamed;

/* Stand-in: a renamed holder of a value provider (a () -> T that callers set). */
public final class ValueHolder {
    public ValueProvider provider;
}
