package unnamed;

/* Stand-in: Compose foundation's TextFieldSelectionManager, renamed: the handle being dragged, where it
   is, the field's value, its transformed text, layout state and offset mapping. */
public final class CursorHolder {
    public final MutableValue draggingHandle = new MutableValue(null);
    public ComposeContext value;
    public Text transformedText;
    public CursorOffset dragPosition;
    public Layout layoutState;
    public OffsetMapper offsetMapper;

    public CursorOffset dragPosition() {
        return dragPosition;
    }

    public Text transformedText() {
        return transformedText;
    }

    public ComposeContext currentValue() {
        return value;
    }
}
