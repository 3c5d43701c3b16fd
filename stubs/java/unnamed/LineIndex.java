package unnamed;

/* Stand-in: Compose's MultiParagraph (line of an offset, top and bottom of a line), renamed; hands on
   to an android.text.Layout. */
public final class LineIndex {
    public final android.text.Layout layout;

    public LineIndex(android.text.Layout layout) {
        this.layout = layout;
    }

    public int lineForOffset(int offset) {
        return layout.getLineForOffset(offset);
    }

    public float lineTop(int line) {
        return layout.getLineTop(line);
    }

    public float lineBottom(int line) {
        return layout.getLineBottom(line);
    }
}
