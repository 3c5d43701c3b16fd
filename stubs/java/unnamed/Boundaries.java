package unnamed;

/* Stand-in: java.text.BreakIterator's boundary queries as library code calls them, renamed. */
public interface Boundaries {
    int preceding(int offset);

    int following(int offset);
}
