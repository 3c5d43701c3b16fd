package unnamed;

/* Stand-in: Compose foundation's text selection Handle, renamed. */
public enum Mode {
    Cursor,
    SelectionStart,
    SelectionEnd
}
