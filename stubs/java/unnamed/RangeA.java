package unnamed;

/* Stand-in: a renamed supplier of a value. */
public interface RangeA {
    Object get();
}
