package unnamed;

/* Stand-in: Compose's TextLayoutResult, renamed: its paragraphs and the left and right of a line. */
public final class LineInfo {
    public final LineIndex paragraphs;

    public LineInfo(LineIndex paragraphs) {
        this.paragraphs = paragraphs;
    }

    public float lineLeft(int line) {
        return paragraphs.layout.getLineLeft(line);
    }

    public float lineRight(int line) {
        return paragraphs.layout.getLineRight(line);
    }
}
