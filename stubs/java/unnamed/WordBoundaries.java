package unnamed;

/* Stand-in: a text layout's word-boundary queries (Compose text), renamed. */
public interface WordBoundaries {
    int nextNonWhitespace(int offset);

    int previousNonWhitespace(int offset);

    int nextNonWhitespaceWithin(int offset);

    int previousNonWhitespaceWithin(int offset);
}
