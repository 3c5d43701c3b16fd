package unnamed;

/* Stand-in: a renamed state whose value is a navigation owner (l81). */
public interface je1 {
    Object getValue();
}
