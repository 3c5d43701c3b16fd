package unnamed;

/* Stand-in: Compose UI text's TextStyle, reduced to size (sp), weight and colour. */
public final class TextAppearance {
    public final float fontSize;
    public final boolean bold;
    public final long color;

    public TextAppearance(float fontSize, boolean bold, long color) {
        this.fontSize = fontSize;
        this.bold = bold;
        this.color = color;
    }
}
