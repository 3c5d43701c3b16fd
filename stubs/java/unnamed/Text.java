package unnamed;

/* Stand-in: Compose's AnnotatedString (its text), renamed. */
public final class Text {
    public final String text;

    public Text(String text) {
        this.text = text;
    }
}
