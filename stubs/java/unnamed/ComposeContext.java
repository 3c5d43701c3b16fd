package unnamed;

/* Stand-in: Compose's TextFieldValue (selection as a packed text range, composition range or null),
   renamed. */
public final class ComposeContext {
    /**
     * Holds no text, unlike TextFieldValue.
     */
    public final long selection;
    public final Object composition;

    public ComposeContext(long selection, Object composition) {
        this.selection = selection;
        this.composition = composition;
    }
}
