package unnamed;

/* Stand-in: a renamed navigation owner. */
public interface l81 {
}
