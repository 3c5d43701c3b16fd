package unnamed;

/* Stand-in: a one-value mapping function of library code, renamed. */
public interface ValueMapper {
    Object map(Object input);
}
