package unnamed;

/* Stand-in: a renamed supplier of a value. */
public interface RangeB {
    Object get();
}
