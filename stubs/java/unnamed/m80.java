package unnamed;

/* Stand-in: Material3's LocalContentColor under its obfuscated name; the theme's text colour. */
public final class m80 {
    public static final CompositionLocal a = new CompositionLocal(new d00(ColorValues.textColor));

    private m80() {
    }
}
