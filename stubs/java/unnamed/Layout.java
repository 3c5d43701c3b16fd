package unnamed;

/* Stand-in: Compose foundation's legacy text field state, renamed: its text delegate and the current
   layout result. */
public final class Layout {
    /** Compose foundation's TextDelegate (the text laid out). */
    public static final class Delegate {
        public final Text text;

        public Delegate(Text text) {
            this.text = text;
        }
    }

    public final Delegate delegate;
    public LayoutInfo layoutResult;

    public Layout(Delegate delegate) {
        this.delegate = delegate;
    }

    public LayoutInfo layoutResult() {
        return layoutResult;
    }
}
