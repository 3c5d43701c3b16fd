package unnamed;

/* Stand-in: a keyed value processor of library code, renamed. */
public interface ValueProcessor {
    Object process(ProcessKey key, Object input);
}
