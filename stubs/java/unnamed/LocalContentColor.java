package unnamed;

/* Stand-in: Material3's LocalContentColor; the theme's text colour. */
public final class LocalContentColor {
    public static final CompositionLocal instance = new CompositionLocal(new ColorValue(ColorValues.textColor));

    private LocalContentColor() {
    }
}
