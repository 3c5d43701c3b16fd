package unnamed;

/* Stand-in: a renamed navigation entry. */
public interface ef1 {
}
